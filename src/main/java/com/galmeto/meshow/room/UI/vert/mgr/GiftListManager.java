package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;

/**
 * The guest room's gift controller: the artist server names the receiver of the room's gifts.
 */
public class GiftListManager extends RoomGiftController {

    public GiftListManager(Context context, View parentView, RoomListener.GiftListener giftListener, PopupHolder popupHolder,
                           Dialog dialog, long roomId, int roomType, RankAction action) {
        super(context, parentView, giftListener, popupHolder, dialog, roomId, roomType, action);
    }

    /** The named receiver becomes the gift target and joins the recent receivers. */
    public void setReceiver(UserInfo receiver) {
        if (receiver == null) {
            return;
        }
        copyFields(GiftSelectionManager.getInstance().info, receiver);
        saveGiftItem(new UserInfo(receiver.getUserId(), receiver.getNickName(), receiver.getPortraitUrl()));
        updatePopupState();
    }
}
