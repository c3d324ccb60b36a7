package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PkTeamInfo implements Serializable {

	public int actorLevel;
	public ArrayList<PkFanInfo> fansList;
	public int gameDan;
	public int gender;
	public long giftId;
	public String nickname;
	public long pkTotal;
	public String portrait;
	public long userId;
	public int winningStreakAmount;
}
