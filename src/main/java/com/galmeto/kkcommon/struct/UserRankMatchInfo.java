/*
 * One ladder entry for a ranked player: ranking, gameDan, integral, and the integral and dan of
 * the next level. winningRate is kept as a String.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class UserRankMatchInfo implements Serializable {

	public int ranking;
	public int gender;
	public int gameDan;
	public String portrait;
	public long integral;
	public String nickname;
	public long userId;
	public long time;
	public int nextLevelIntegral;
	public String pathPrefix;
	public int nextLevelGameDan;
	public String winningRate;
}
