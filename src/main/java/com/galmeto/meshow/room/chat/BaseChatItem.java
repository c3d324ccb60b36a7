package com.galmeto.meshow.room.chat;

/**
 * Callbacks shared by the room's chat lines.
 */
public interface BaseChatItem {

    /** Told when a line's count changes, such as the free horns left. */
    interface CountChangeListener {
        void onCountChanged(int count, int state);
    }
}
