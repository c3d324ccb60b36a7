package com.galmeto.meshow.room.chat;

import android.content.Context;

import com.galmeto.meshow.R;

/**
 * A gift sent somewhere else and broadcast to every room.
 */
public class BroadcastGiftItem extends ColoredTextItem {

    public BroadcastGiftItem(Context context, int senderId, String senderName, int giftCount, String giftName, String giftIcon) {
        appendColored(senderName, COLOR_CYAN);
        text.append(context.getString(R.string.kk_give_out));
        appendColored(giftName + " x" + giftCount, COLOR_ORANGE);
    }
}
