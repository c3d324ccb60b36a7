package com.galmeto.meshow.room.struct;

/**
 * The lucky id a user picks and its id type; sent back with the reply.
 */
public class ChangeLuckInfo {
    public int luckId;
    public int type;
}
