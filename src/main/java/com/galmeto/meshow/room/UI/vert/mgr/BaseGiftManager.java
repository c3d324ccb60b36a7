package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.room.UI.hori.panel.PopConfig;

/**
 * A gift controller whose receiver follows the room's current actor. It shows its panel in the
 * room's popup when the host is the room's PopupHolder, else in a popup of its own.
 */
public abstract class BaseGiftManager extends RoomGiftController {

    protected PopConfig giftConfig = PopConfig.getConfig(PopConfig.MODE_VERT);
    /** The actor whose room info was saved last. */
    protected BasicUserInfo currentActor;

    public BaseGiftManager(Context context, View anchorView, RoomCallbacks.GiftPopListener popListener, PopupHost popupHost,
                           Dialog dialog, long roomId, int roomType, RankAction action) {
        super(context, anchorView, popListener, popupHost instanceof PopupHolder ? (PopupHolder) popupHost : new PopupHolder(context),
                dialog, roomId, roomType, action);
    }

    /** Forgets the chosen gift and the receivers' selected marks. */
    protected void clearSelection() {
        resetGiftFlags();
        GiftSelectionManager.getInstance().clearGift();
    }

    /** Makes the actor the receiver held in target. */
    protected void selectReceiver(UserInfo target, BasicUserInfo actor) {
        if (target == null || actor == null) {
            return;
        }
        copyFields(target, actor);
        currentActor = actor;
    }

    @Override
    protected void saveRoomInfo(BasicUserInfo info) {
        if (info != null) {
            currentActor = info;
        }
        super.saveRoomInfo(info);
    }
}
