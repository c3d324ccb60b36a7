/*
 * Immutable holder of one mode value, set in the constructor and read back by getMode.
 */
package com.galmeto.meshow.room.sns.model;

/**
 * The room's new mode (10010425 roomMode).
 */
public class RoomModeMessage {
    private final int mode;

    public RoomModeMessage(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
