package com.galmeto.meshow.room.struct;

/**
 * One guess (bet) of a room game.
 */
public class GuessRecord {
    public long guessId;
    public long userId;
    public String title;
    public int option;
    public long amount;
    public int state;
}
