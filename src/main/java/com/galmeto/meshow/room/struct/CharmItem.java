package com.galmeto.meshow.room.struct;

/**
 * One user of a charm broadcast.
 */
public class CharmItem {
    public long userId;
    public String nickname;
    public long charm;
}
