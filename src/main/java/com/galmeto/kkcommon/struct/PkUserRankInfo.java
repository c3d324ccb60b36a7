package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkUserRankInfo implements Serializable {

	public long contribution;
	public int gender;
	public String nickname;
	public String portraitPath;
	public int richLevel;
	public long userId;
}
