/*
 * Gives the portrait mic room a gift list manager that adds nothing to BaseGiftListManager; its
 * one constructor passes every argument to the base class in the same order.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.room.RankAction;

/**
 * The portrait mic room's gift controller.
 */
public class VertGiftListManager extends BaseGiftListManager {

    public VertGiftListManager(Context context, View parentView, ChatPanelManager.UserLoader userLoader, PopupHolder popupHolder,
                               Dialog dialog, long roomId, int roomType, RankAction action) {
        // No setup follows the super call, so all behaviour comes from the base class.
        super(context, parentView, userLoader, popupHolder, dialog, roomId, roomType, action);
    }
}
