package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;

import com.galmeto.meshow.R;

/**
 * A status line with a count; on and off show in different colours.
 */
public class StatusChatItem extends ColoredTextItem {

    public StatusChatItem(Context context, boolean status, int count, boolean isBold) {
        appendColored(String.valueOf(count), status ? COLOR_CYAN : COLOR_ORANGE);
        if (isBold) {
            text.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
