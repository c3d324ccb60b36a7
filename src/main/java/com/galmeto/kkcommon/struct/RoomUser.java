/*
 * Adds nothing to RoomMember, so it carries only the inherited userId.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RoomUser extends RoomMember implements Serializable {

}
