package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

/**
 * The gift effects of the mic room: played over the room with the given offset from the top,
 * shaking the seat view given (not the room) when a gift lands.
 */
public class VertSpecialMicManager extends GiftManager {

    public VertSpecialMicManager(Context context, View rootView, long roomId, int topOffset, View shakeView, boolean fullScreen) {
        super(context, rootView, shakeView, roomId, topOffset, new RoomListener.GiftGate() {
            @Override
            public boolean check() {
                return true;
            }
        }, fullScreen);
    }
}
