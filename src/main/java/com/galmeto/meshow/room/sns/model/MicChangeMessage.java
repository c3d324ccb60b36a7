package com.galmeto.meshow.room.sns.model;

/**
 * A change of the mic queue: the user concerned and the audience count after it.
 */
public class MicChangeMessage {
    private final long userId;
    private final int count;

    public MicChangeMessage(long userId, int count) {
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
