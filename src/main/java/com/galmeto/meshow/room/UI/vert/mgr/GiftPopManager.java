/*
 * Keeps the gift panel's receiver and target room in step with the current actor. When the actor
 * changes or the panel hides, the selection is cleared, the actor becomes the receiver unless the
 * user picked one, and the actor is added once to the shared history in GiftSelectionManager.
 * onActorChanged also records lastRoomId, which removeOtherRoomGifts passes to the ActorGiftPop it
 * builds.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.room.poplayout.ActorGiftPop;
import com.galmeto.meshow.room.poplayout.GiftPop;

public class GiftPopManager extends BaseGiftManager implements RoomEventListener.ActorChangeListener {
    public void setBannerCallback(RoomCallbacks.ActorProvider bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    RoomCallbacks.ActorProvider bannerCallback;
    private long lastRoomId;

    public GiftPopManager(Context ctx, View anchorView, RoomCallbacks.GiftPopListener popListener, PopupHost popupHoster, Dialog dialog, long userId, int nownumber, RankAction action) {
        super(ctx, anchorView, popListener, popupHoster, dialog, userId, nownumber, action);
    }

    @Override
    protected GiftPop removeOtherRoomGifts() {
        // Builds a fresh ActorGiftPop bound to lastRoomId, which stays 0 until onActorChanged
        // receives a non-null actor.
        ActorGiftPop otherRoom = new ActorGiftPop(context, giftConfig.getMode());
        otherRoom.setActorId(lastRoomId);
        return otherRoom;
    }

    @Override
    public void dismissPopup() {
        super.dismissPopup();
    }

    @Override
    public void onActorChanged(BasicUserInfo actor) {
        clearSelection();
        if (actor != null) {
            if (!GiftSelectionManager.getInstance().info.userSelected) {
                selectReceiver(GiftSelectionManager.getInstance().info, actor);
            }
            UserInfo historyItem = new UserInfo(actor.getUserId(), actor.getAvatarUrl(), actor.getRoomName());
            // Entries are skipped when history's contains check finds them, so switching back to
            // the same actor adds no second entry.
            if (!GiftSelectionManager.getInstance().history.contains(historyItem)) {
                GiftSelectionManager.getInstance().history.add(historyItem);
            }
            lastRoomId = actor.getUserId();
            // giftPanel must be an ActorGiftPop here, or the cast throws ClassCastException.
            if (giftPanel != null) {
                ((ActorGiftPop) giftPanel).setActorId(lastRoomId);
            }
        }
    }

    @Override
    public void onHide2() {
        super.onHide2();
        clearSelection();
        if (currentActor != null && GiftSelectionManager.getInstance().info != null  && !GiftSelectionManager.getInstance().info.userSelected) {
            selectReceiver(GiftSelectionManager.getInstance().info, currentActor);
        }
        // Unlike onActorChanged, this path leaves lastRoomId and the panel's actor id untouched.
        if (currentActor == null) {
            return;
        }
        UserInfo historyItem = new UserInfo(currentActor.getUserId(), currentActor.getAvatarUrl(), currentActor.getRoomName());
        if (!GiftSelectionManager.getInstance().history.contains(historyItem)) {
            GiftSelectionManager.getInstance().history.add(historyItem);
        }
    }

    @Override
    protected void saveRoomInfo(BasicUserInfo ri) {
        // The ri argument is ignored; the actor from bannerCallback is saved instead, and nothing
        // is saved when the callback or its actor is null.
        if(bannerCallback!=null && bannerCallback.getActor()!=null)
            super.saveRoomInfo(bannerCallback.getActor());
    }
}
