package com.galmeto.meshow.room.struct;

/**
 * A user muted (state 1) or unmuted (state 0) in the room.
 */
public class ShutUpInfo {
    public long userId;
    public String nickname;
    public int state;
}
