package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.galmeto.kkcommon.struct.RoomEvent;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

/**
 * An event of the room.
 */
public class RoomEventItem implements ChatMessage<ChatItemViewHolder> {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public RoomEventItem(Context context, RoomEvent message) {
        appendColored(String.valueOf(message), COLOR_ORANGE);
    }

    private void appendColored(CharSequence part, int color) {
        if (part == null) {
            return;
        }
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
        text.clear();
    }

    @Override
    public String getText() {
        return text.toString();
    }
}
