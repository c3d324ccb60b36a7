package com.galmeto.meshow.room.UI.common.mgr;

import android.view.View;

import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomOverlayManager;

/**
 * The overlay of the vertical room: its exit button leaves the room through the "more" menu's
 * listener.
 */
public class VertOverlayManager extends RoomOverlayManager {

    public VertOverlayManager(View roomView, ChatPanelManager.MoreMenuListener listener) {
        super(roomView, listener);
    }
}
