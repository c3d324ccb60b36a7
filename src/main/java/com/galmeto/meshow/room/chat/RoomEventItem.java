/*
 * Shows a room event as a single orange chat line.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.struct.RoomEvent;
import com.galmeto.meshow.R;

/**
 * An event of the room.
 */
public class RoomEventItem extends ColoredTextItem {

    public RoomEventItem(Context context, RoomEvent message) {
        // String.valueOf turns a null event into the text "null" rather than throwing.
        appendColored(String.valueOf(message), COLOR_ORANGE);
    }
}
