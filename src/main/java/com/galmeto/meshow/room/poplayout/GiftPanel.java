package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.GiftTargetList;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.hori.panel.PopConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The room's gift panel: the gift view plus the room's rules around it (who may send, the custom
 * count, the receiver list, the recharge entry and the touch above the panel that closes it).
 */
public class GiftPanel extends GiftPopLayout {

    /** The count was tapped: the room asks for a custom count. */
    public interface GiftNumListener {
        void onCustomNumClick();

        long getTargetUserId();

        void onCancel();
    }

    public interface SendChecker {
        boolean canSend();
    }

    public interface GiftSelectListener {
        void onGiftSelected(Gift gift);

        void onTimerSelected(GiftPlayTimer timer);
    }

    public interface UserSelectListener {
        void onUserSelected(UserInfo user);
    }

    protected long userId;
    protected long roomId;
    protected int roomType;
    protected HashMap<String, Integer> extraInfo;
    protected GiftTargetList giftInfo;
    protected RankAction roomSender;
    private GiftNumListener giftNumListener;
    private SendChecker sendChecker;
    private GiftSelectListener giftSelectListener;
    private UserSelectListener userSelectListener;
    private GiftScroller.ScrollLock scrollLock;
    private GiftScroller.SelectListener selectListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener outsideClickListener;
    private PopupWindow.OnDismissListener dismissListener;
    private boolean showing = true;

    public GiftPanel(Context context, PopConfig config) {
        super(context, config);
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View outside = new View(context);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideClickListener != null) {
                    outsideClickListener.onClick(v);
                }
            }
        });
        root.addView(outside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView recharge = new TextView(context);
        recharge.setText(R.string.kk_recharge);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        recharge.setPadding(pad, pad, pad, pad);
        recharge.setTextColor(Color.rgb(0xFE, 0xAB, 0x14));
        recharge.setBackgroundColor(Color.argb(0xE6, 0x1A, 0x1A, 0x1A));
        recharge.setTag(Boolean.TRUE);
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
        root.addView(recharge);
        root.addView(super.createView());
        scroller.setScrollLock(scrollLock);
        return root;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setExtraInfo(HashMap<String, Integer> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRoomInfo(long roomId, int roomType) {
        this.roomId = roomId;
        this.roomType = roomType;
    }

    public void setGiftInfo(GiftTargetList giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftNumListener(GiftNumListener giftNumListener) {
        this.giftNumListener = giftNumListener;
    }

    public void setSendChecker(SendChecker sendChecker) {
        this.sendChecker = sendChecker;
    }

    public void setGiftSelectListener(GiftSelectListener giftSelectListener) {
        this.giftSelectListener = giftSelectListener;
    }

    public void setUserSelectListener(UserSelectListener userSelectListener) {
        this.userSelectListener = userSelectListener;
    }

    public void setScrollLock(GiftScroller.ScrollLock scrollLock) {
        this.scrollLock = scrollLock;
        if (scroller != null) {
            scroller.setScrollLock(scrollLock);
        }
    }

    public void setSelectListener(GiftScroller.SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnOutsideClickListener(View.OnClickListener outsideClickListener) {
        this.outsideClickListener = outsideClickListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setRoomSender(RankAction roomSender) {
        this.roomSender = roomSender;
    }

    /** Shows or hides the panel's view while the popup stays. */
    public void setShowing(boolean showing) {
        this.showing = showing;
        if (contentView != null) {
            contentView.setVisibility(showing ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected boolean canSend() {
        return sendChecker == null || sendChecker.canSend();
    }

    @Override
    protected void onGiftSelected(Gift gift) {
        if (giftSelectListener == null) {
            return;
        }
        if (gift instanceof GiftPlayTimer) {
            giftSelectListener.onTimerSelected((GiftPlayTimer) gift);
        } else {
            giftSelectListener.onGiftSelected(gift);
        }
    }

    @Override
    protected void onGiftSent() {
        if (selectListener != null) {
            selectListener.onGiftSelected();
        }
    }

    @Override
    protected void onCountClick() {
        if (giftNumListener != null) {
            giftNumListener.onCustomNumClick();
        }
    }

    /** The receiver moves on to the next one of the room's recent receivers. */
    @Override
    protected void onTargetClick() {
        ArrayList<UserInfo> history = GiftSelectionManager.getInstance().history;
        if (history == null || history.isEmpty()) {
            return;
        }
        UserInfo current = GiftSelectionManager.getInstance().info;
        int next = 0;
        for (int i = 0; i < history.size(); i++) {
            UserInfo user = history.get(i);
            if (user != null && current != null && user.getUserId() == current.getUserId()) {
                next = (i + 1) % history.size();
                break;
            }
        }
        UserInfo chosen = history.get(next);
        if (chosen == null) {
            return;
        }
        if (userSelectListener != null) {
            userSelectListener.onUserSelected(chosen);
        }
        refresh();
    }

    /** The popup closed: the panel's own dismiss listener is told. */
    public void onDismissed() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** The gift flow ended: the next opening starts again from a count of one. */
    public void onPanelClosed() {
        GiftSelectionManager.getInstance().count = 1;
    }

    /** Forgets the chosen gift. */
    public void reset() {
        GiftSelectionManager.getInstance().clearGift();
        refresh();
    }

    public void refreshGiftConfig() {
        refresh();
    }

    public void refreshBackpack() {
        refresh();
    }

    public void refreshEnv() {
        refresh();
    }

    public void release() {
        giftNumListener = null;
        sendChecker = null;
        giftSelectListener = null;
        userSelectListener = null;
        selectListener = null;
        itemClickListener = null;
        outsideClickListener = null;
        dismissListener = null;
        sendListener = null;
        contentView = null;
    }
}
