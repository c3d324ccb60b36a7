package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.galmeto.kkcommon.struct.DecorationInfo;
import com.galmeto.kkcommon.struct.EnterInfo;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

/**
 * A user with an entrance decoration came into the room.
 */
public class DecoratedEnterItem implements ChatMessage<ChatItemViewHolder> {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public DecoratedEnterItem(Context context, long uid, String nickname, EnterInfo status, long money, boolean onPlane, DecorationInfo chatDecorate, DecorationInfo avatar, DecorationInfo guardian) {
        // A decorated entrance: the name in gold.
        appendColored(nickname, COLOR_GOLD);
        text.append(" ");
        text.append(context.getString(R.string.kk_come_in));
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
