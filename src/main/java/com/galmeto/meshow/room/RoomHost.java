package com.galmeto.meshow.room;

/**
 * The activity that hosts a room. It is told when the user leaves it for another screen (such as
 * the payment page) rather than leaving the room.
 */
public interface RoomHost {
    void setJumpingOut(boolean jumpingOut);
}
