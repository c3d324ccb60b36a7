/*
 * Collects coloured pieces into one spannable string that subclass constructors fill through
 * appendColored; bind shows it as unclickable text, getText gives its plain characters, and reset
 * empties it.
 */
package com.galmeto.meshow.room.chat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;

/**
 * A plain chat line of coloured parts, built by its subclass's constructor and shown unclickable.
 */
public abstract class ColoredTextItem implements ChatMessage<ChatItemViewHolder> {

    protected final SpannableStringBuilder text = new SpannableStringBuilder();

    protected void appendColored(CharSequence part, int color) {
        if (part == null) {
            return;
        }
        // A null part is skipped. Otherwise the span starts at the old length, so only the new
        // part is coloured: "Bob" appended after 5 characters is coloured from 5 to 8. Being
        // exclusive at both ends, the span does not spread to text appended later.
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        holder.contentView.setClickable(false);
        holder.contentView.setText(text);
    }

    @Override
    public void reset() {
        // The text is not rebuilt, so a bind after reset shows an empty line.
        text.clear();
    }

    @Override
    public String getText() {
        return text.toString();
    }
}
