/*
 * One ranking entry for a user: ranking, user id, nickname, gender, portrait and
 * consumeShowMoneyNum.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RichInfo implements Serializable {

	public int ranking;
	public int gender;
	public String portrait;
	public long consumeShowMoneyNum;
	public String nickname;
	public long userId;
}
