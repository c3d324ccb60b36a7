package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RichInfo implements Serializable {

	public long consumeShowMoneyNum;
	public int gender;
	public String nickname;
	public String portrait;
	public int ranking;
	public long userId;
}
