/*
 * Serializable record pairing two users, each with a user id, a dan value and a score.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PropUpdate implements Serializable {

	public long firstUserId;
	public int firstDan;
	public int firstScore;
	public long secondUserId;
	public int secondDan;
	public int secondScore;
}
