package com.galmeto.meshow.room.struct;

/**
 * A timed room event (a delayed red packet): its id and when it opens.
 */
public class RoomTimeInfo {
    public String id;
    public long startTime;
    public long leftTime;
}
