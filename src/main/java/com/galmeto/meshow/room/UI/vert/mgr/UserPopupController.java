/*
 * Shows a single user popup over anchorView and forwards its events to a
 * ChatPanelManager.UserPopupListener. The popup is created on the first showUserPopup and reused
 * later. It is dismissed and released on reset, on destroy and on a change of room.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.poplayout.UserPopupWindow;

public class UserPopupController extends BaseRoomController implements RoomEventListener.PageListener {
    private Context context;
    private View anchorView;
    private UserPopupWindow userPopup;
    private ChatPanelManager.UserPopupListener listener;
    private RoomInfo roomInfo;

    public UserPopupController(Context context, View anchorView, ChatPanelManager.UserPopupListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
    }

    /**
     * onBeforeShow fires on every call. A popup already showing switches to the new user without
     * onShown; otherwise it is shown and onShown follows.
     */
    public void showUserPopup(long userId) {
        if (userPopup == null) {
            userPopup = new UserPopupWindow(context, userId);
            userPopup.setListener(new UserPopupWindow.PopupListener() {
                @Override
                public void onUserSelected(long userId) {
                    if (listener != null) {
                        listener.onUserSelected(userId);
                    }
                }
            });
            userPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
            });
        }
        if (listener != null) {
            listener.onBeforeShow();
        }
        if (userPopup.isShowing()) {
            userPopup.updateUser(userId);
        } else {
            userPopup.showAt(anchorView, userId);
            if (listener != null) {
                listener.onShown();
            }
        }
    }

    /**
     * Hides the popup but keeps the instance for the next showUserPopup.
     */
    public void dismissPopup() {
        if (userPopup != null) {
            userPopup.dismiss();
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // The first room info is only stored. A later, different id dismisses a showing popup on
        // the main thread, while the new room info is stored right away.
        if (roomInfo != null && this.roomInfo != null && this.roomInfo.getRoomId() != roomInfo.getRoomId()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (userPopup != null && userPopup.isShowing()) {
                        userPopup.dismiss();
                        userPopup = null;
                    }
                }
            });
        }
        this.roomInfo = roomInfo;
    }

    @Override
    public void onReset() {
        super.onReset();
        if (userPopup != null) {
            userPopup.dismiss();
            userPopup = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userPopup != null) {
            userPopup.dismiss();
            userPopup = null;
        }
    }

    /**
     * Attach and detach are passed on only once a popup exists.
     */
    @Override
    public void onAttach() {
        if (userPopup != null) {
            userPopup.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if (userPopup != null) {
            userPopup.onDetach();
        }
    }
}
