package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class WinningContribution implements Serializable {

	public long contributionWinNum;
	public int gender;
	public String nickname;
	public String portrait;
	public long userId;
}
