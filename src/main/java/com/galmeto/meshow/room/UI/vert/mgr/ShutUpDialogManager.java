package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.struct.ShutUpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The room's dialogs, plus who is shut up in the room: the list arrives whole on entering and
 * each change after it. When the current user is shut up, a toast says so.
 */
public class ShutUpDialogManager extends RoomDialogManager {
    private final Map<Long, ShutUpInfo> shutUp = new HashMap<>();
    private UserProfile currentUser;

    public ShutUpDialogManager(View anchorView, Context context, ChatPanelManager.RankClickListener listener,
                               UserProfile currentUser, RoomFragment callback) {
        super(anchorView, context, listener, callback);
        this.currentUser = currentUser;
    }

    /** The user this room's session runs as. */
    public UserProfile getCurrentUser() {
        if (currentUser == null) {
            currentUser = new UserProfile();
            currentUser.setUserId(SettingCache.getInstance().getUserId());
        }
        return currentUser;
    }

    public void onShutUpList(ArrayList<ShutUpInfo> list, int notice) {
        shutUp.clear();
        if (list != null) {
            for (ShutUpInfo info : list) {
                onShutUp(info, 0);
            }
        }
    }

    /** noticeType 1 tells the user about the change. State 1 = shut up. */
    public void onShutUp(ShutUpInfo info, int noticeType) {
        if (info == null) {
            return;
        }
        if (info.state == 1) {
            shutUp.put(info.userId, info);
        } else {
            shutUp.remove(info.userId);
        }
        if (noticeType == 1 && info.state == 1 && info.userId == getCurrentUser().getUserId() && context != null) {
            AppUtils.showToastById(context, R.string.kk_shuted_up);
        }
    }

    public boolean isShutUp(long userId) {
        return shutUp.containsKey(userId);
    }
}
