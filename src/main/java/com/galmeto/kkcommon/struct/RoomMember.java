/*
 * A room member known only by userId; RoomUser extends it without adding fields.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RoomMember implements Serializable {

	public long userId;
}
