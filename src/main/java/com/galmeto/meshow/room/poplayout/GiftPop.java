package com.galmeto.meshow.room.poplayout;

import android.content.Context;

import com.galmeto.meshow.room.UI.hori.panel.PopConfig;

/**
 * The gift panel of a gift-popup manager, laid out for a mode of PopConfig.
 */
public class GiftPop extends RoomGiftPanel {

    public GiftPop(Context context, int mode) {
        super(context, null, PopConfig.getConfig(mode));
    }
}
