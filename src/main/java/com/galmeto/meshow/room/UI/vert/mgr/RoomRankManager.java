package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.room.RoomFragment;

/**
 * The program room's rank and profile popups: the room's dialogs, opened from the program room's
 * rank clicks.
 */
public class RoomRankManager extends RoomDialogManager {

    public RoomRankManager(View anchorView, Context context, ChatPanelManager.RankClickListener listener,
                           PopupHost popupHost, RoomFragment fragment) {
        super(anchorView, context, listener, fragment);
    }
}
