package com.galmeto.meshow.room;

/**
 * Whether the gift panel's gifts are ready, and whether that changed since it was last read.
 */
public class RoomGiftState {

    private boolean state;
    private boolean changed;

    public boolean isChanged() {
        return changed;
    }

    /** Reading the state clears the changed flag. */
    public boolean getState() {
        changed = false;
        return state;
    }
}
