/*
 * One season ladder entry: ranking, user id, nickname, gender, portrait and showMoneyCount.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class SeasonStrongestKingInfo implements Serializable {

	public int ranking;
	public long userId;
	public String portrait;
	public int gender;
	public String nickname;
	public long showMoneyCount;
}
