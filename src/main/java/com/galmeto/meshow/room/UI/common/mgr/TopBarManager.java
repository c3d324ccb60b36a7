/*
 * Finds the top bar once in the root view and sets a click listener only when both the bar and the
 * listener exist. The arrival of room info makes the bar visible. With a null root view every
 * method does nothing.
 */
package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The top bar of the room (anchor info row): a tap on it goes to the room's TopBarListener.
 */
public class TopBarManager extends BaseRoomController {
    protected final Context context;
    private final View topBar;

    public TopBarManager(Context context, View rootView, final ChatPanelManager.TopBarListener listener) {
        this.context = context;
        this.topBar = rootView == null ? null : rootView.findViewById(R.id.top_layout);
        if (topBar != null && listener != null) {
            topBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTopBarClick();
                }
            });
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // The bar is made visible on every room info; nothing in this class hides it.
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
    }
}
