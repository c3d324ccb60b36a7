/*
 * One user's winning contribution: portrait, nickname, gender, user id and contributionWinNum.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class WinningContribution implements Serializable {

	public String portrait;
	public String nickname;
	public int gender;
	public long contributionWinNum;
	public long userId;
}
