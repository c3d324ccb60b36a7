package com.galmeto.meshow.room.UI.base.mgr.view;

import android.view.View;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomPanelView;

/**
 * The room-info panel at the top of the room (anchor avatar, name and counts): bound to its
 * view and listener, it slides in and out with the room's panels.
 */
public class BaseRoomInfoHolder implements RoomPanelView<ChatPanelManager.RoomInfoListener> {
    protected View panel;
    protected ChatPanelManager.RoomInfoListener listener;

    @Override
    public void bind(View view, ChatPanelManager.RoomInfoListener listener) {
        this.listener = listener;
        this.panel = view == null ? null : view.findViewById(R.id.base_roominfo_panel);
        if (this.panel == null) {
            this.panel = view;
        }
    }

    @Override
    public void slideIn() {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void slideOut() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExitGuide() {
    }
}
