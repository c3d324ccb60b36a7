/*
 * Describes one PK side: the user's id, nickname, portrait, gender, actor level and game rank,
 * plus the gift id, PK total, win streak count and its list of PkFanInfo fans.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PkTeamInfo implements Serializable {

	public long userId;
	public String nickname;
	public String portrait;
	public long giftId;
	public long pkTotal;
	public int actorLevel;
	public int gender;
	public int gameDan;
	public int winningStreakAmount;
	public ArrayList<PkFanInfo> fansList;
}
