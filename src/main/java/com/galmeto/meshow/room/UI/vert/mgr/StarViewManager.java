/*
 * Keeps the room info it last received and builds the star rank view lazily on the first show,
 * reusing it while the room id stays the same. Each show wraps that view in a fresh full-height
 * popup at the bottom of the root view. Closing the popup, by the view's close button or
 * otherwise, runs its dismiss listener, which clears the popup field, tells the view it is hidden
 * and then calls the close listener.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.poplayout.PopupLayout;
import com.galmeto.meshow.room.rank.StarRankView;

/**
 * The week-star list of the room: shows the room's StarRankView in a popup over the room; its
 * close button and a dismiss both tell the room's close listener.
 */
public class StarViewManager extends BaseRoomController {
    private final View rootView;
    private final Context context;
    private final ChatPanelManager.RoomCloseListener listener;
    private RoomInfo roomInfo;
    private StarRankView starView;
    private PopupLayout popup;

    public StarViewManager(View rootView, Context context, ChatPanelManager.RoomCloseListener listener) {
        this.rootView = rootView;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // A first room, a null room or a different room id drops the popup and the cached view, so
        // the next show builds a view for the new room; the same id keeps both.
        if (this.roomInfo == null || roomInfo == null || this.roomInfo.getRoomId() != roomInfo.getRoomId()) {
            dismiss();
            starView = null;
        }
        this.roomInfo = roomInfo;
    }

    public void show() {
        if (roomInfo == null || rootView == null || isShowing()) {
            return;
        }
        if (starView == null) {
            starView = new StarRankView(context, roomInfo, false);
            starView.setListener(new ChatPanelManager.RoomCloseListener() {
                @Override
                public void onClose() {
                    dismiss();
                }
            });
        }
        View content = starView.getView();
        // The reused view may still sit in the previous popup's hierarchy; it is detached first
        // because a view can have only one parent.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        popup = new PopupLayout(content);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup = null;
                if (starView != null) {
                    starView.onHide();
                }
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // onShow runs just before the popup appears, and onHide runs from the dismiss listener, so
        // the two stay paired for each popup.
        starView.onShow();
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Clearing the field after dismissing also covers a popup that had already closed, so
        // isShowing then answers false.
        popup = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
