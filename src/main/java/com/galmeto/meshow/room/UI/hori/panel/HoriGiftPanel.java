/*
 * Gift panel for the horizontal room layout, built on HoriBasePanel with a GiftPopLayout. When the
 * actor changes or the panel hides, it refreshes the gifts. It then points the shared
 * GiftSelectionManager selection at that user, unless the target is locked, and appends the user
 * to the selection history if they are not already in it. Target changes are taken from the
 * giftSender set through setGiftSender, so they have no effect until a sender is set.
 */
package com.galmeto.meshow.room.UI.hori.panel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.pop.MoneyListener;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;
import com.galmeto.meshow.room.poplayout.GiftPopLayout;
import com.galmeto.meshow.room.poplayout.PopLayout;

public class HoriGiftPanel extends HoriBasePanel implements RoomEventListener.ActorChangeListener {
    ChatPanelManager.GiftSender giftSender;//横屏当前用户对应的giftSender
    public void setGiftSender(ChatPanelManager.GiftSender giftSender) {
        this.giftSender = giftSender;
    }

    public HoriGiftPanel(Context context, View container, ChatPanelManager.ActionListener actionListener, MoneyListener moneyListener, Dialog redpacketDialog , long userId, int roomSource, RankAction rankAction) {
        super(context, container, actionListener, moneyListener, redpacketDialog,userId,roomSource,rankAction);
    }

    @Override
    protected PopLayout createLayout() {
        return new GiftPopLayout(context, PopConfig.getConfig());
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onActorChanged(BasicUserInfo newActor) {
        // Gifts are refreshed even for a null actor. Only the target and history steps below need
        // a non-null actor.
        refreshGifts();
        if(newActor != null) {
            // A locked target keeps the recipient already chosen. The new actor becomes the target
            // only while the target is unlocked.
            if(!GiftSelectionManager.getInstance().info.targetLocked) {
                updateGiftTarget(GiftSelectionManager.getInstance().info, newActor);
            }
            UserInfo target = new UserInfo(newActor.getUserId(), newActor.getAvatarUrl(), newActor.getRoomName());
            // Duplicate detection rests on how UserInfo defines equality. Without this check, the
            // same actor would be appended again each time they return.
            if(!GiftSelectionManager.getInstance().history.contains(target)) {
                GiftSelectionManager.getInstance().history.add(target);
            }
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        refreshGifts();
        // currentUser is inherited state. On hiding, the selection goes back to that user under
        // the same lock and history rules as onActorChanged.
        if(currentUser!= null) {
            if(GiftSelectionManager.getInstance().info != null && !GiftSelectionManager.getInstance().info.targetLocked) {
                updateGiftTarget(GiftSelectionManager.getInstance().info, currentUser);
            }
            UserInfo target = new UserInfo(currentUser.getUserId(), currentUser.getAvatarUrl(), currentUser.getRoomName());
            if(!GiftSelectionManager.getInstance().history.contains(target)) {
                GiftSelectionManager.getInstance().history.add(target);
            }
        }
    }

    @Override
    protected void onTargetChanged(BasicUserInfo newActor) {
        // The newActor argument is not used. The base class is given the giftSender's target
        // instead, and the call does nothing until a sender with a target exists.
        if (this.giftSender == null || this.giftSender.getTarget()  == null ) {
            return;
        }
        super.onTargetChanged(giftSender.getTarget());
    }

}
