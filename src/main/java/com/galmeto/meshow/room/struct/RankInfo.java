package com.galmeto.meshow.room.struct;

/**
 * A room's place on the hot rank and the room just above it.
 */
public class RankInfo {
    public long roomId;
    public long score;
    public int position;
    public long preRoomId;
    public long preScore;
    public int prePosition;
}
