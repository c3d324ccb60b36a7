package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

/**
 * A gift sent somewhere else and broadcast to every room.
 */
public class BroadcastGiftItem implements ChatMessage<ChatItemViewHolder> {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public BroadcastGiftItem(Context context, int senderId, String senderName, int giftCount, String giftName, String giftIcon) {
        appendColored(senderName, COLOR_CYAN);
        text.append(" ").append(context.getString(R.string.kk_give_out)).append(" ");
        appendColored(giftName + " x" + giftCount, COLOR_ORANGE);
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
