package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

/**
 * A badge earned in the room.
 */
public class BadgeChatItem implements ChatMessage<ChatItemViewHolder> {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public BadgeChatItem(Context context, UserInfo user, int type) {
        // Type 1 is a gold badge, 0 a plain one.
        if (user != null) {
            appendColored(user.getNickname(), COLOR_CYAN);
            text.append(" ");
        }
        appendColored(context.getString(R.string.kk_namecard_medal), type == 1 ? COLOR_GOLD : COLOR_PINK);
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
