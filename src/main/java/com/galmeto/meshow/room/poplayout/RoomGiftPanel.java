package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.View;

import com.galmeto.meshow.room.UI.hori.panel.PopConfig;

/**
 * The portrait room's gift panel, shown in the room's popup.
 */
public class RoomGiftPanel extends GiftPanel {

    /** The popup's container the panel is shown in, or null. */
    protected View container;

    public RoomGiftPanel(Context context, View container) {
        this(context, container, PopConfig.getConfig(PopConfig.MODE_VERT));
    }

    protected RoomGiftPanel(Context context, View container, PopConfig config) {
        super(context, config);
        this.container = container;
    }
}
