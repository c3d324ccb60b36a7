package com.galmeto.meshow.room.chat;

import android.content.Context;

import com.galmeto.meshow.R;

/**
 * An event notice of the room: its title, then its content.
 */
public class EventNoticeItem extends ColoredTextItem {

    public EventNoticeItem(Context context, String title, String content, String eventLink, String extra) {
        appendColored(title, COLOR_ORANGE);
        if (content != null) {
            text.append(" ").append(content);
        }
    }
}
