package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class UserRankMatchInfo implements Serializable {

	public int gameDan;
	public int gender;
	public long integral;
	public int nextLevelGameDan;
	public int nextLevelIntegral;
	public String nickname;
	public String pathPrefix;
	public String portrait;
	public int ranking;
	public long time;
	public long userId;
	public String winningRate;
}
