package com.galmeto.meshow.room.sns.model;

import com.galmeto.kkcommon.struct.UserInfo;

/**
 * A user who followed (or unfollowed) the actor of room roomId.
 */
public class FollowInfo {
    public boolean followed;
    public long roomId;
    private final UserInfo user;

    public FollowInfo(UserInfo user, long roomId, boolean followed) {
        this.user = user;
        this.roomId = roomId;
        this.followed = followed;
    }

    public UserInfo getUser() {
        return user;
    }
}
