/*
 * Drives gift animations in a room. It builds a GiftPlayer and a GiftShakeAnimator once, on the
 * first onRoomInfo, then filters incoming gift messages before passing them to the player. The
 * player's notify listener feeds each gift text into the shake animator. Visibility changes,
 * attach and detach, setEnabled and scroll offset changes pause, resume, release or destroy the
 * player's renderer. playGift, playGifts and the final step of onGiftReceived call giftPlayer
 * without a null check, so they need onRoomInfo to have created it first.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.room.gift.GiftPlayer;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

import org.cocos2dx.lib.GiftAnimationType;
import org.cocos2dx.lib.GiftPlayCenter;

public class GiftManager extends BaseRoomController implements MicEvents.LifecycleListener {
    protected GiftPlayer giftPlayer;
    private boolean initialized;
    private boolean paused = false;
    private boolean enabled = true;
    private boolean disabled;
    private boolean effectPending = false;

    private Context context;
    private View anchorView;
    private View secondaryView;
    private boolean fullScreen;

    private long ownerId;

    private GiftShakeAnimator shakeAnimator;
    /**
     * threshold has two uses: it becomes animationHeight for the player, and it is the offset
     * bound in onOffsetChanged.
     */
    private int threshold = 0;

    private boolean animationEnabled = true;
    private Handler handler2 = new Handler();
    private boolean forceShow;
    /**
     * Set by playGift and cleared by canShowGift; while it is non-null, onOffsetChanged does not
     * pause the player.
     */
    private String pendingText = null;


    private RoomListener.GiftGate gate;

    public GiftManager(Context context,
                       View anchorView,
                       long roomId,
                       int threshold,
                       RoomListener.GiftGate gate,
                       boolean fullScreen) {
        // The same view hosts the player and receives the shake animation.
        this(context, anchorView, anchorView, roomId, threshold, gate, fullScreen);
    }

    public GiftManager(Context context,
                       View anchorView,
                       View secondaryView,
                       long roomId,
                       int threshold,
                       RoomListener.GiftGate gate,
                       boolean fullScreen) {
        this.gate = gate;
        this.context = context;
        this.fullScreen = fullScreen;
        this.threshold = threshold;
        this.anchorView = anchorView;

        // Player and animator creation waits for the first onRoomInfo, which checks this flag.
        this.initialized = false;
        this.secondaryView = secondaryView;
    }

    /**
     * The player height is three quarters of screenWidth, using integer division: 802 gives 200
     * * 3 = 600. The fullScreen flag also decides whether gift sound is on.
     */
    private void initAnimation(View anchorView, View secondaryView, int animationHeight, boolean fullScreen) {
        boolean sound = fullScreen;
        // The player goes into the RelativeLayout with id can_clear inside anchorView, at full
        // screen width.
        createGiftPlayer(toString(), anchorView.findViewById(R.id.can_clear), StoragePaths.screenWidth,
                (StoragePaths.screenWidth / 4) * 3, animationHeight, sound);
        addShakeAnim(secondaryView);
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    private void createGiftPlayer(String gvoiceKey, RelativeLayout giftLayout,
                                  int w, int h, int animationHeight, boolean fullScreen) {

        // Only the first call builds the player; later calls only pass the sound flag to
        // GiftPlayCenter.
        if (giftPlayer == null) {
            giftPlayer = new GiftPlayer(context, giftLayout, w, h,
                    animationHeight, GiftPlayCenter.ViewModel.NORMAL);
            giftPlayer.setNotifyListener(giftInfo -> GiftManager.this.onGiftMessage(giftInfo));
        }
        GiftPlayCenter.hasSound(fullScreen);
    }

    private void onGiftMessage(String giftInfo) {
        if (shakeAnimator != null) {
            shakeAnimator.playShake(giftInfo);
        }
    }

    /**
     * A second call keeps the existing animator and its original view and only stops its shake.
     */
    private void addShakeAnim(View secondaryView) {
        if (shakeAnimator == null) {
            shakeAnimator = new GiftShakeAnimator(context, secondaryView);
        } else {
            shakeAnimator.stopShake();
        }
    }

    public void playGift(GiftAnimationType type, String displayText, int count) {
        if (TextUtils.isEmpty(displayText)) return;

        // Plays once with 1 as the second argument and count as the third; pendingText is stored
        // afterwards, so onOffsetChanged will not pause this play until canShowGift clears it.
        giftPlayer.playGiftNormal(type, 1, count, displayText, null);
        pendingText = displayText;
    }

    public void playGifts(int animationType, String displayText, int receivedCount, int sendPrice) {
        if (TextUtils.isEmpty(displayText)) return;

        // Queues receivedCount separate plays, each with the same sendPrice; a count of zero or
        // less plays nothing.
        for (int i = 0; i < receivedCount; i++) {
            giftPlayer.playGiftNormal(GiftPlayer.toAnimationType(animationType),
                    1, sendPrice, displayText, null);
        }
    }

    private boolean canShowGift() {
        // Checking clears pendingText as a side effect, which lets onOffsetChanged pause the
        // player again.
        pendingText = null;
        // forceShow overrides both the user's gift animation setting and the enabled flag.
        return forceShow || (SettingCache.getInstance().isGiftAnimationOn() && enabled);
    }

    public void onGiftReceived(GiftMessageParser gift) {
        // Cheap local flags are checked first; a paused controller drops gifts rather than queuing
        // them.
        if (!animationEnabled || paused) {
            return;
        }

        final int count = gift.getGiftCount();
        // Drops gifts for any room other than the owner recorded by onRoomInfo; until then ownerId
        // is 0.
        if (ownerId != gift.getRoomId()) {
            return;
        }
        if (!AppUtils.isSdCardMounted()) {
            return;
        }
        if (gift.isInVideo()) {
            return;
        }
        boolean isKissProp = gift.getGiftId() == 40000404;
        if (isKissProp) {
            return;
        }

        final String displayText = gift.getDisplayText();
        // canShowGift runs only for gifts that passed the earlier checks, so only those clear
        // pendingText.
        if (!canShowGift()) {
            return;
        }
        GiftAnimationType type = GiftPlayer.toAnimationType(gift.getLuxury());
        if (displayText == null || type == GiftAnimationType.UNKNOWN
                || paused || gate == null || !gate.check()) {
            return;
        }

        // The third argument is the total value: for example 3 gifts at send price 10 give 30.
        giftPlayer.playGiftNormal(type, count, count * gift.getSendPrice(), displayText, null);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The player is released but the reference is kept, so createGiftPlayer will not build a
        // new one.
        if (!this.enabled) {
            if (giftPlayer != null) {
                giftPlayer.release();
            }
        }
    }


    public void onOffsetChanged(float alphaValue) {
        if (pendingText != null) {
            return;
        }

        // Pauses only for a positive offset above threshold; with threshold 0, any positive offset
        // pauses.
        if (giftPlayer != null && alphaValue > 0 && alphaValue > threshold) {
            giftPlayer.pause();
        }
    }


    public void stopGift() {
        if (giftPlayer != null) {
            // Resumes the player that onOffsetChanged paused.
            giftPlayer.resume();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        super.onVisibilityChanged(isShow);
        Logger.debug("dev", "onShow  ** isSHow = " + isShow + " ** this = " + this);
        if (giftPlayer != null) {
            giftPlayer.setEnabled(isShow);
            // Hiding also releases the player, while showing only re-enables it.
            if (!isShow) {
                giftPlayer.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (giftPlayer != null) {
            // The notify callback is cleared before release, so the shake animator gets no further
            // gift texts from this player.
            giftPlayer.clearCallback();
            giftPlayer.release();
        }

        if (shakeAnimator != null) {
            shakeAnimator.stopShake();
        }
    }

    @Override
    public void onRoomInfo(RoomInfo info) {
        // Shakes stop on every room change, and the initialized flag makes creation happen on the
        // first call only.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (shakeAnimator != null) {
                    shakeAnimator.stopShake();
                }
                if (!initialized) {
                    initialized = true;
                    initAnimation(anchorView, secondaryView, threshold, fullScreen);
                }
            }
        });

        if (info != null) {
            // A null info leaves the previous owner in place, so gifts keep being matched against
            // it.
            ownerId = info.getUserId();
        }
    }

    @Override
    public void onAttach() {
        paused = false;
    }

    @Override
    public void onDetach() {
        // Blocks onGiftReceived until onAttach clears it.
        paused = true;

        // The renderer is destroyed only while the controller is visible to the user and disabled
        // is false.
        if (isVisibleToUser() && !disabled) {
            if (giftPlayer != null) {
                giftPlayer.destroyRenderer();
            }
        }
    }
}
