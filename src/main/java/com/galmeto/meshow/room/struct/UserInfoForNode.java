package com.galmeto.meshow.room.struct;

/**
 * The user's state on the room node; mysType 2 is a mystery (stealth) user.
 */
public class UserInfoForNode {
    public long userId;
    public int mysType;
}
