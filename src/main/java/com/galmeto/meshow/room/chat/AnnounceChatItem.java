package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.galmeto.kkcommon.net.socket.parser.AnnounceParser;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

/**
 * The room announcement.
 */
public class AnnounceChatItem implements ChatMessage<ChatItemViewHolder> {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public AnnounceChatItem(Context context, AnnounceParser message) {
        // The announcing user is named when the message carries one.
        if (message.getUser() != null) {
            appendColored(message.getUser().getNickname(), COLOR_CYAN);
        }
        // A followed room says so after the name.
        if (message.followed) {
            text.append(" ").append(context.getString(R.string.kk_follow));
        }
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
