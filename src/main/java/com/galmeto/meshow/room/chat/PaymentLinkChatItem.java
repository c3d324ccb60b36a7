/*
 * Chat line showing the payment message from SettingCache's config in the default white, tagged as
 * a level-1 info item whose label is a fixed payment address.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

public class PaymentLinkChatItem extends BaseSpannableChatItem implements ChatMessage.LevelInfoItem {

    public PaymentLinkChatItem(Context context) {
        // No text-select listener is passed; buildContent runs during the super constructor.
        super(context, null);
    }

    @Override
    protected void buildContent(Context context,
                                OnTextSelectListener clickListener,
                                SpannableStringBuilder text) {
        int start = 0;
        SettingCache cache = SettingCache.getInstance();
        String payment = cache.getConfig().getPaymentMessage();
        text.append(payment);
        context.getString(R.string.kk_room_user_in_msg_payment_link);
        ForegroundColorSpan span = new ForegroundColorSpan(DEFAULT_TEXT_COLOR);
        // The span starts at 0 and ends at the current length, so it covers the whole payment
        // message appended above.
        text.setSpan(span, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public String getLabel() {
        return "http://www.live-host.example/payFromRoom";
    }
}
