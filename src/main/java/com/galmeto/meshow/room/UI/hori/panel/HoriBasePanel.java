/*
 * Wraps a PopLayout, built on first need, in a RoomPopup that is anchored to the container view.
 * show() builds the layout once and connects a GiftPopLayout's send callback to sendGift. It
 * creates the popup once, with a dismiss listener that calls onHide, and places the popup only
 * when the container has a window, followed by onShow, which refreshes the gifts. updateGiftTarget
 * copies a user into the receiver record, and onTargetChanged stores that user and refreshes the
 * gifts. sendGift builds the send-gift message with RankUrls and passes it to the RankAction.
 */
package com.galmeto.meshow.room.UI.hori.panel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.pop.MoneyListener;
import com.galmeto.kkcommon.popup.RoomPopup;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.poplayout.GiftPopLayout;
import com.galmeto.meshow.room.poplayout.PopLayout;

/**
 * A landscape room panel shown in a popup over its container. A gift layout sends its gifts to
 * the chosen receiver through the room's socket (a receiver id of 0 means the room owner).
 */
public abstract class HoriBasePanel {

    protected Context context;
    protected View container;
    protected ChatPanelManager.ActionListener actionListener;
    protected MoneyListener moneyListener;
    protected Dialog redpacketDialog;
    protected long userId;
    protected int roomSource;
    protected RankAction rankAction;
    /** The user the panel's gifts go to now. */
    protected BasicUserInfo currentUser;
    protected PopLayout layout;
    private RoomPopup popup;

    public HoriBasePanel(Context context, View container, ChatPanelManager.ActionListener actionListener,
                         MoneyListener moneyListener, Dialog redpacketDialog, long userId, int roomSource, RankAction rankAction) {
        this.context = context;
        this.container = container;
        this.actionListener = actionListener;
        this.moneyListener = moneyListener;
        this.redpacketDialog = redpacketDialog;
        this.userId = userId;
        this.roomSource = roomSource;
        this.rankAction = rankAction;
    }

    /** The panel's content. */
    protected abstract PopLayout createLayout();

    /** Shows the panel over its container. */
    public void show() {
        // The layout is built on the first show and then reused, so the send listener is attached
        // to it only once.
        if (layout == null) {
            layout = createLayout();
            if (layout instanceof GiftPopLayout) {
                ((GiftPopLayout) layout).setPopListener(new GiftPopLayout.OnGiftSendListener() {
                    @Override
                    public void onSendGift(Gift gift, UserInfo userInfo, int count) {
                        sendGift(gift, userInfo, count);
                    }
                });
            }
        }
        // The popup is also created once, and its dismiss listener runs onHide on every dismissal,
        // including ones that come through dismiss().
        if (popup == null) {
            popup = new RoomPopup(context);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onHide();
                }
            });
        }
        popup.setContent(layout);
        // Without a window token, because the container is not attached yet or is already
        // detached, showAtLocation would throw. So the popup stays hidden and onShow is skipped,
        // although the content has already been set.
        if (container != null && container.getWindowToken() != null) {
            popup.showAtLocation(container, layout.getGravity(), 0, 0);
            onShow();
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * A subclass that overrides onShow without calling super loses the gift refresh on each show.
     */
    public void onShow() {
        refreshGifts();
    }

    public void onHide() {
    }

    /** Shows the gifts and receiver as they are now. */
    protected void refreshGifts() {
        if (layout instanceof GiftPopLayout) {
            ((GiftPopLayout) layout).refresh();
        }
    }

    /** Makes user the receiver held in target. */
    protected void updateGiftTarget(UserInfo target, BasicUserInfo user) {
        // If either argument is null, nothing changes: the old receiver and currentUser stay as
        // they were.
        if (target == null || user == null) {
            return;
        }
        // The fields are copied into the existing target object instead of replacing it, so
        // anything holding that reference sees the new receiver.
        target.setUserId(user.getUserId());
        target.setNickName(user.getNickName());
        target.setPortraitUrl(user.getPortraitUrl());
        onTargetChanged(user);
    }

    /** The receiver changed. */
    protected void onTargetChanged(BasicUserInfo user) {
        currentUser = user;
        refreshGifts();
    }

    protected void sendGift(Gift gift, UserInfo userInfo, int count) {
        // A null gift, or no RankAction to send through, drops the request silently.
        if (gift == null || rankAction == null) {
            return;
        }
        if (gift.getPrice() * (long) count < 0) {
            if (actionListener != null) {
                actionListener.onRecharge();
            }
            return;
        }
        // A null userInfo gives 0 for both the receiver id and fromId.
        long toId = userInfo == null ? 0 : userInfo.getUserId();
        long fromId = userInfo == null ? 0 : userInfo.fromId;
        // Timer gifts are flagged through the GiftPlayTimer type check. The last argument is 1
        // only for gifts whose type is 2, and 0 otherwise.
        rankAction.sendMessage(RankUrls.buildSendGift(gift.getId(), toId, count, gift instanceof GiftPlayTimer, false,
                fromId, gift.getGiftType() == 2 ? 1 : 0));
    }
}
