package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class SeasonStrongestKingInfo implements Serializable {

	public int gender;
	public String nickname;
	public String portrait;
	public int ranking;
	public long showMoneyCount;
	public long userId;
}
