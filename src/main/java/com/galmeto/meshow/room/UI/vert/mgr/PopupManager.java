/*
 * Shows a PopLayoutPopup built from the latest RoomInfo, centered over the anchor view, and tells
 * the listener when it is dismissed. onRoomInfo must run before showPopup for the popup to get
 * room data. A popup that is already built keeps the RoomInfo it was created with until it is
 * dismissed.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.poplayout.PopLayoutPopup;

public class PopupManager extends BaseRoomController {
    private RoomInfo roomInfo;
    private PopLayoutPopup popup;
    private final Context context;
    private final View anchor;
    private RoomListener.PopupListener listener;


    public PopupManager(Context context,
                        View anchor,
                        RoomListener.PopupListener listener) {

        this.context = context;
        this.anchor = anchor;
        this.listener = listener;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void showPopup() {
        if (popup == null) {
            popup = new PopLayoutPopup(context, roomInfo);
        }
        popup.setAnimationStyle(R.style.AnimationRightFade);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Clearing popup on dismiss makes the next showPopup build a fresh popup with the current
        // roomInfo.
        popup.setOnDismissListener(() -> {
            popup = null;
            if (listener != null) {
                listener.onDismissed();
            }
        });
    }

    public void hidePopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
