package com.galmeto.meshow.room.chat;

/**
 * A chat line that is a horn: type 2 is a red-packet horn, any other a notice horn.
 */
public interface HornMessage {
    int getHornType();
}
