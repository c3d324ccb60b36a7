package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.popup.PopupHost;

import java.util.ArrayList;

/**
 * The vertical room's user list: the room's user list manager under the calls that the room
 * fragments make (load, show, dismiss, state updates).
 */
public class PopLayoutManager extends RoomUserListManager {

    public PopLayoutManager(Context context, RankAction presenter, View rootView, PopupHost popupHost,
                            ChatPanelManager.UserListListener listener) {
        super(context, rootView, listener);
    }

    /** Loads the list; a cleared load starts the shown list from its top. */
    public void load(long roomId, int start, boolean clear, boolean force) {
        loadUserList(clear);
    }

    public void loadUserList(long roomId) {
        loadUserList(true);
    }

    public void show(long roomId) {
        showPopup();
    }

    public void dismiss() {
        dismissPopup();
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Users went live or off: the list is loaded again to show their states. */
    public void updateUserStates(ArrayList<Long> userIds, ArrayList<Integer> states) {
        loadUserList(false);
    }
}
