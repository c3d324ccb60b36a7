/*
 * Immutable pair of a user id and a member count, both set only through the constructor.
 */
package com.galmeto.meshow.room.sns.model;

/**
 * The room's member count after a change.
 */
public class MemberUpdateMessage {
    private final long userId;
    private final int count;

    public MemberUpdateMessage(long userId, int count) {
        this.userId = userId;
        this.count = count;
    }

    public long getUserId() {
        return userId;
    }

    public int getCount() {
        return count;
    }
}
