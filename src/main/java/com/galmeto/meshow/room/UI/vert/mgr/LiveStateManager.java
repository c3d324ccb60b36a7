package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;

/**
 * Follows whether the anchor is live: when the anchor's live right is lost the video is hidden
 * through the LiveEndListener, and shown again when it comes back.
 */
public class LiveStateManager extends BaseRoomController {
    protected final Context context;
    protected final View rootView;
    protected final RoomPopLayout popLayout;
    protected final ChatPanelManager.LiveEndListener listener;
    private boolean live = true;

    public LiveStateManager(Context context, View rootView, RoomPopLayout popLayout, ChatPanelManager.LiveEndListener listener) {
        this.context = context;
        this.rootView = rootView;
        this.popLayout = popLayout;
        this.listener = listener;
    }

    public boolean isLive() {
        return live;
    }

    /** Shows the video as the current state says. */
    public void refresh() {
        if (listener != null && !listener.isPlayback()) {
            listener.onVideoChange(live);
        }
    }

    public void onActorRightLost() {
        live = false;
        refresh();
    }

    public void onActorRightBack() {
        live = true;
        if (context != null) {
            AppUtils.showToastById(context, R.string.kk_room_actor_right_back);
        }
        refresh();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        live = true;
    }
}
