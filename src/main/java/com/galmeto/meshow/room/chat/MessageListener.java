package com.galmeto.meshow.room.chat;

/**
 * Told when the current user's own combo gift is sent, with its combo level and the percent
 * progress towards the next level.
 */
public interface MessageListener {
    void onSend(int level, int progress);
}
