package com.galmeto.meshow.room.struct;

/**
 * A newcomer guide's record for a user: when it started and was last shown, how often, its state.
 */
public class UserGuideInfo {
    public long userId;
    public long startTime;
    public long lastTime;
    public long lastShowTime;
    public int count;
    public int status;
}
