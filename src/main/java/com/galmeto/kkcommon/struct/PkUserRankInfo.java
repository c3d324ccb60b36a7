/*
 * Holds one ranked user's id, nickname, portrait path, gender, rich level and contribution.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkUserRankInfo implements Serializable {

	public long contribution;
	public String portraitPath;
	public long userId;
	public int gender;
	public int richLevel;
	public String nickname;
}
