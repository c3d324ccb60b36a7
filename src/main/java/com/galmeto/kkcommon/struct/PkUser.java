/*
 * Extends RoomUser with PK fields: id, nickname, portrait, score, rank, streak wins, gift id and a
 * list of PkProp props.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PkUser extends RoomUser implements Serializable {

	public long userId;
	public String nickname;
	public long score;
	public ArrayList<PkProp> props;
	public int rankDan;
	public int streakWins;
	public long giftId;
	public String portrait;
}
