package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The gift button of the room's bottom bar. While the user is shut up (ShutUpInfo state 1) the
 * button is disabled; a tap on it opens the gift ranking through the rank listener.
 */
public class GiftBarManager extends BaseRoomController {
    protected final Context context;
    protected long roomId;
    protected final int roomMode;
    private final View giftButton;
    private int shutUpState;

    public GiftBarManager(Context context, View rootView, long roomId, int roomMode, final ChatPanelManager.RankClickListener listener) {
        this.context = context;
        this.roomId = roomId;
        this.roomMode = roomMode;
        this.giftButton = rootView == null ? null : rootView.findViewById(R.id.btn_gift);
        if (giftButton != null && listener != null) {
            giftButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onRankClick();
                    return true;
                }
            });
        }
    }

    /** 1 = shut up: the gift bar is disabled until the state changes back. */
    public void setShutUpState(int state) {
        shutUpState = state;
        if (giftButton != null) {
            giftButton.setEnabled(state != 1);
        }
    }

    public int getShutUpState() {
        return shutUpState;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomId = roomInfo.getRoomId();
        }
        setShutUpState(0);
    }
}
