package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PkUser extends RoomUser implements Serializable {

	public long giftId;
	public String nickname;
	public String portrait;
	public ArrayList<PkProp> props;
	public int rankDan;
	public long score;
	public int streakWins;
	public long userId;
}
