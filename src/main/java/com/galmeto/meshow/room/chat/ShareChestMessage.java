/*
 * Shows one cyan system notice about a share chest, plus an optional share button. The notice text
 * is chosen by shareType when the message is built. Types 1, 2, 3, 4 and 7 pick specific strings:
 * 2, 3 and 7 insert the user name, and 3 and 7 also insert the amount formatted with separators.
 * Any other type gets the auto text. bind hides the second button when hidden is set, and
 * otherwise shows it with the share icon and label.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.DeviceCompat;
import com.galmeto.meshow.R;

public class ShareChestMessage implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatFooterItem {
    private Context context;

    private SpannableStringBuilder textBuffer = new SpannableStringBuilder();

    int shareType;

    long chestId;
    String userName;
    int amount;
    private final boolean hidden;
    ChatEventListener clickListener;


    public ShareChestMessage(Context c, int shareType,
                             long chest, String bindName, int number, boolean hide, ChatEventListener listener) {
        context = c.getApplicationContext();
        this.shareType = shareType;
        chestId = chest;
        userName = bindName;
        amount = number;
        hidden = hide;
        clickListener = listener;
        buildText();

    }

    private void buildText() {
        // The default case comes first in the source but is only taken for types not listed, e.g.
        // 0 or 5.
        switch (shareType) {
            default:
                textBuffer.append(context.getString(R.string.kk_meshow_sharechest_auto));
                break;
            case 1:
                textBuffer.append(context.getString(R.string.kk_meshow_sharechest_full));
                break;
            case 7:
                textBuffer.append(context.getString(R.string.kk_meshow_shareatonce_system_msg, userName, AppUtils.formatWithSeparators(amount)));
                break;
            case 3:
                textBuffer.append(context.getString(R.string.kk_meshow_sharechest_getmost, userName, AppUtils.formatWithSeparators(amount)));
                break;
            case 2:
                textBuffer.append(context.getString(R.string.kk_meshow_sharechest_get, userName));
                break;
            case 4:
                textBuffer.append(context.getString(R.string.kk_share_chest_feed_back_tips));
                break;
        }

        // A single span colors the whole text, whichever type was chosen.
        textBuffer.setSpan(new ForegroundColorSpan(COLOR_CYAN), 0, textBuffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public String getText() {
        return null;
    }


    @Override
    public void bind(ChatItemViewHolder holder) {

        if (holder == null) {
            return;
        }
        // The button state is set on every bind in both branches, so a reused holder never keeps
        // the previous message's button.
        if (hidden) {
            holder.secondButton.setVisibility(View.GONE);
        } else {
            Drawable craw = context.getResources().getDrawable(R.drawable.kk_chat_share);
            // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
            // minimum width and height.
            craw.setBounds(0, 0, craw.getMinimumWidth(), craw.getMinimumHeight());
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.secondButton.setText(R.string.kk_meshow_shareatonce);
            holder.secondButton.setCompoundDrawables(craw, null, null, null);
        }

        holder.contentView.setText(textBuffer);

    }

    @Override
    public void reset() {
        if (textBuffer != null) {
            textBuffer.clear();
        }
        DeviceCompat.clearTextLineCache();
    }
}
