/*
 * Minimal bottom controller with no views of its own: panel toggles only record the full-screen
 * flag, while room switches, room info and destroy add nothing beyond the base controller.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;

import com.galmeto.kkcommon.struct.RoomInfo;

public class MinimalBottomManager extends BaseRoomController implements RoomEventListener.PanelVisibilityListener {
    private final Context context;
    private boolean fullScreen;

    public MinimalBottomManager(Context context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPanelToggle(boolean isFullscreen) {
        fullScreen = isFullscreen;

    }

    @Override
    public void onRoomSwitched(long roomId) {

    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {

    }


}
