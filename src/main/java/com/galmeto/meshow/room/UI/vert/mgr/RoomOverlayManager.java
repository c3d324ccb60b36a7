/*
 * Wires the exit and share buttons in the given room view to the more-menu listener once, at
 * construction; later room info changes nothing.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;

/**
 * The controls drawn over the room's video: exit and share go to the "more" menu's listener.
 */
public class RoomOverlayManager extends BaseRoomController {
    protected final View roomView;
    protected final ChatPanelManager.MoreMenuListener listener;

    public RoomOverlayManager(View roomView, final ChatPanelManager.MoreMenuListener listener) {
        this.roomView = roomView;
        this.listener = listener;
        // With no root view or no listener the constructor returns before wiring anything, so
        // neither button reacts to taps.
        if (roomView == null || listener == null) {
            return;
        }
        View exit = roomView.findViewById(R.id.btn_exit);
        // A layout that lacks one of the buttons just skips it; the other button is still wired.
        if (exit != null) {
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExit();
                }
            });
        }
        View share = roomView.findViewById(R.id.btn_share);
        if (share != null) {
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick();
                }
            });
        }
    }

    /**
     * Left empty on purpose: the buttons keep the listeners set in the constructor across rooms.
     */
    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
    }
}
