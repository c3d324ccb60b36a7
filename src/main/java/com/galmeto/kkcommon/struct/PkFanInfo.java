/*
 * Holds one fan's user id, nickname, portrait, gender, rich level and contribution.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkFanInfo implements Serializable {

	public long userId;
	public String nickname;
	public String portrait;
	public int richLevel;
	public long contribution;
	public int gender;
}
