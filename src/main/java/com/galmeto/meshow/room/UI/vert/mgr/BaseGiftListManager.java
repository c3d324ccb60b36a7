package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.GiftTarget;
import com.galmeto.kkcommon.struct.GiftTargetList;
import com.galmeto.kkcommon.struct.UserInfo;

import java.util.ArrayList;

/**
 * A gift controller whose receivers are the room's mic users: records come and go with the seats,
 * and the room's gift targets are loaded through the user loader (the panel's callbacks), which
 * hands them back as records.
 */
public abstract class BaseGiftListManager extends RoomGiftController {

    protected ChatPanelManager.UserLoader userLoader;

    public BaseGiftListManager(Context context, View parentView, ChatPanelManager.UserLoader userLoader, PopupHolder popupHolder,
                               Dialog dialog, long roomId, int roomType, RankAction action) {
        super(context, parentView, userLoader, popupHolder, dialog, roomId, roomType, action);
        this.userLoader = userLoader;
    }

    @Override
    public void setGiftInfo(GiftTargetList giftInfo) {
        super.setGiftInfo(giftInfo);
        if (giftInfo == null || userLoader == null) {
            return;
        }
        GiftTarget[] targets = {giftInfo.first, giftInfo.second, giftInfo.third, giftInfo.fourth, giftInfo.fifth};
        for (GiftTarget target : targets) {
            if (target != null) {
                userLoader.loadUser(target.userId);
            }
        }
    }

    /** A user joins the receivers, or refreshes the record held for that user. */
    public void addGiftRecord(UserInfo user) {
        if (user == null) {
            return;
        }
        synchronized (VertGiftPanel.class) {
            ArrayList<UserInfo> history = GiftSelectionManager.getInstance().history;
            int at = history.indexOf(user);
            if (at >= 0) {
                user.sent = history.get(at).sent;
                history.set(at, user);
            } else {
                history.add(user);
            }
        }
        updatePopupState();
    }

    /** A user leaves the receivers; a chosen receiver that leaves falls back to the room owner. */
    public void removeGiftRecord(long userId) {
        synchronized (VertGiftPanel.class) {
            ArrayList<UserInfo> history = GiftSelectionManager.getInstance().history;
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i) != null && history.get(i).getUserId() == userId) {
                    history.remove(i);
                }
            }
        }
        UserInfo info = GiftSelectionManager.getInstance().info;
        if (info != null && info.getUserId() == userId && currentRoom != null) {
            copyFields(info, currentRoom);
        }
        updatePopupState();
    }
}
