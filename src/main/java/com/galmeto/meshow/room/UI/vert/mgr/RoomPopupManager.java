/*
 * Manages a room's red-packet popups: the banner, the entrance dialog, the gift pop and, when
 * isVertical() holds, a DelayRedPacketManager. The constructor wraps the page's RedPacketListener
 * in popCallback, which the popups receive, so popup events update this manager's state before
 * being forwarded to the page. showBanner does nothing until onRoomInfo has arrived, a room change
 * resets the banner and hides the popups, and onDestroy dismisses and drops them all.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.room.poplayout.RedPacketBannerPop;
import com.galmeto.meshow.room.poplayout.RedPacketEntrancePop;
import com.galmeto.meshow.room.poplayout.RedPacketGiftPop;
import com.galmeto.meshow.room.poplayout.RedPacketTipPop;

public class RoomPopupManager extends BaseRoomController implements RoomEventListener.PageListener {

    private RedPacketBannerPop bannerPopup;
    private Context context;
    private boolean isBannerVisible = true;
    private  RedPacketEntrancePop entrancePop;
    private RedPacketGiftPop giftPop;

    private RedPacketTipPop tipPop;
    private  PopupHost popLayout;
    private RoomCallbacks.RedPacketListener popCallback;
    private long roomId;

    private DelayRedPacketManager redPacketManager;

    private boolean hasRoomInfo;

    public RoomPopupManager(Context context, final View anchorView, PopupHost popLayout, final RoomCallbacks.RedPacketListener popCallbackPage) {
        this.context = context;
        this.popLayout = popLayout;
        // Each method forwards to popCallbackPage only when it is non-null; isLogin reports false
        // without it.
        popCallback = new RoomCallbacks.RedPacketListener() {
            @Override
            public boolean isLogin() {
                if (popCallbackPage != null)
                    return popCallbackPage.isLogin();
                return false;
            }

            @Override
            public void toLogin() {
                if (popCallbackPage != null)
                    popCallbackPage.toLogin();
            }

            @Override
            public void onEntranceClose() {
                // Dismisses the shared PopupHost only while it shows an entrance pop, so other
                // content in the same host stays up.
                if (RoomPopupManager.this.popLayout != null && RoomPopupManager.this.popLayout.getContent() instanceof RedPacketEntrancePop && RoomPopupManager.this.popLayout.isShowing())
                    RoomPopupManager.this.popLayout.dismiss();
                if (popCallbackPage != null)
                    popCallbackPage.onEntranceClose();
            }

            @Override
            public void onGiftPopState(int availableMoney) {
                // A value of 1 drops the gift pop reference, so the next showGiftPop builds a new
                // one instead of reusing it.
                if (availableMoney == 1)
                    giftPop = null;
                if (popCallbackPage != null)
                    popCallbackPage.onGiftPopState(availableMoney);
            }

            @Override
            public void onOpenEntrance(long roomId, RedPacketInfo info) {
                showEntrance(roomId, info);
                if (popCallbackPage != null)
                    popCallbackPage.onOpenEntrance(roomId, info);
            }

            @Override
            public void onShowGiftPop(RedPacketInfo info) {
                showGiftPop(anchorView, info);
                if (popCallbackPage != null)
                    popCallbackPage.onShowGiftPop(info);
            }
        };
        // DelayRedPacketManager exists only when isVertical() holds, and every later use null-checks
        // it.
        if (isVertical()) {
            redPacketManager = new DelayRedPacketManager(context, anchorView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hidePopups();
        if (bannerPopup != null)
            bannerPopup.destroy();
        bannerPopup = null;
        entrancePop = null;
        tipPop = null;
        if (giftPop != null) {
            giftPop.dismiss();
            giftPop = null;
        }
        context = null;
        if (redPacketManager != null)
            redPacketManager.release();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Only a change of room id resets the banner and hides popups, the hiding posted to the
        // main thread; a repeat of the same room just refreshes the banner's room id and the
        // delayed-packet manager.
        if (roomInfo != null && roomId != roomInfo.getRoomId()) {
            if (bannerPopup != null) {
                bannerPopup.reset();
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hidePopups();
                }
            });
            roomId = roomInfo.getRoomId();
        }
        // Gate for showBanner, which ignores every call made before the first room info.
        hasRoomInfo = true;
        if (bannerPopup != null)
            bannerPopup.setRoomId(roomInfo.getRoomId());
        if (redPacketManager != null)
            redPacketManager.onRoomInfo(roomId);

    }

    @Override
    public void onReset() {
        super.onReset();
        if (bannerPopup != null) {
            bannerPopup.reset();
        }
        hidePopups();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    public void setBannerVisible(boolean visible) {
        isBannerVisible = visible;
        if (bannerPopup != null)
            bannerPopup.setBannerVisible(visible);
    }

    public void hidePopups() {
        if (bannerPopup != null) {
            bannerPopup.setShowing(false);
        }
        // Going through popCallback.onEntranceClose both dismisses an entrance pop in the host and
        // tells the page.
        if ((tipPop != null || entrancePop != null) && popCallback != null)
            popCallback.onEntranceClose();
        if (giftPop != null) {
            giftPop.dismiss();
        }
    }

    public void showGiftPop(View anchorView, final RedPacketInfo redPacketInfo) {
        // The info is used only when building a new pop; a reused pop keeps the info it was
        // created with.
        if (giftPop == null)
            giftPop = new RedPacketGiftPop(context, anchorView, redPacketInfo, popCallback);
        giftPop.show();
    }

    private void showEntrance(final long id, final RedPacketInfo info) {
        // A new entrance pop is built on each call; the dismiss listener releases it and clears
        // the field, so hidePopups then sees no entrance.
        entrancePop = new RedPacketEntrancePop(context, id, info, roomId);
        entrancePop.setListener(popCallback);
        popLayout.setContent(entrancePop);
        popLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (entrancePop != null)
                    entrancePop.release();
                entrancePop = null;
            }
        });
        popLayout.show(Gravity.CENTER);
        EventReporter.report(context, "300", "209");
    }


    public void showBanner(final long id, final RedPacketInfo info, boolean fromLobby) {
        if (!hasRoomInfo)
            return;
        // Built once with the visibility and id current at that moment; later id values passed to
        // showBanner don't rebuild it.
        if (bannerPopup == null) {
            bannerPopup = new RedPacketBannerPop(context, popLayout, isBannerVisible, id, popCallback);
        }
        bannerPopup.setFromLobby(fromLobby);
        // With debug logging on and a delay at or past AppInitializer.timeoutMs, the packet is
        // opened right away on the handler instead of being added to the banner.
        if (AppInitializer.debugLogging && info.delayTime >= AppInitializer.timeoutMs) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bannerPopup.openPacket(info.id);
                }
            });
        } else {
            bannerPopup.addPacket(info);
            showRedPacketTip(info);
        }
    }

    public void addRedPacket(DelayRedPacket packet) {
        if (redPacketManager != null)
            redPacketManager.addPacket(packet);
    }

    public void showRedPacketTip(RedPacketInfo info) {
        // Shows nothing itself: it removes the packet with that id from the delayed-packet
        // manager, and does nothing for a null info or a missing manager.
        if (redPacketManager != null && info != null)
            redPacketManager.removePacket(info.id);
    }

    @Override
    public void onAttach() {
        if (giftPop != null)
            giftPop.onAttach();
    }

    @Override
    public void onDetach() {
        if (giftPop != null)
            giftPop.onDetach();
    }

    @Override
    public void hideRedPacket() {
        // hideRedPacket and onStatus both set the delayed-packet manager's floating visibility:
        // hideRedPacket passes false, onStatus passes true whatever the new status is.
        if (redPacketManager != null)
            redPacketManager.onFloatingVisible(false);
    }

    @Override
    public void onStatus(int newStatus) {
        if (redPacketManager != null)
            redPacketManager.onFloatingVisible(true);
    }
}
