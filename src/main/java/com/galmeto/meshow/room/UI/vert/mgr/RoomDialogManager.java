/*
 * Owns the room's rank popup, rank list popup and represent popup, all shown over anchorView. The
 * first two are built on first show once room info is known, then reused with the current room id;
 * the represent popup is rebuilt on each call. Room changes, reset, stop and destroy dismiss them,
 * while page show and hide toggle the refreshing flag passed to the rank popup. Rank data, scores,
 * artist lists and user rank messages are routed to whichever popups exist.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.rank.RankListPopup;
import com.galmeto.meshow.room.rank.RoomRankPopup;
import com.galmeto.meshow.room.e.RepresentPopup;
import com.galmeto.meshow.room.sns.socketparser.ArtistReceiverInfo;
import com.galmeto.meshow.room.sns.model.RankUserMessage;
import com.galmeto.meshow.room.sns.msg.SnsRankMessage;
import com.galmeto.meshow.room.struct.RankInfo;

/**
 * 房间内弹出的各种弹窗
 */

public class RoomDialogManager extends BaseRoomController implements RoomEventListener.PageListener, RoomEventListener.LifecycleListener {
    /**
     * Set by onRoomInfo only when the room id changes; both lazy show methods do nothing while it
     * is null.
     */
    protected RoomInfo roomInfo;
    protected Context context;
    protected View anchorView;

    private RoomRankPopup profileDialog;
    private RankListPopup shareDialog;
    private RepresentPopup moreDialog;
    protected ChatPanelManager.RankClickListener listener;
    private RoomFragment callback;
    /**
     * True between onShow and onHide2 and cleared by every onRoomInfo; it feeds the rank popup's
     * hot flags when shown.
     */
    private boolean isRefreshing = false;
    private boolean isInteractive = false;
    private boolean isAlwaysShow = false;
    /**
     * Rank info kept until the rank popup is next shown, or pushed at once if it is showing;
     * onStop2 drops it.
     */
    private RankInfo pendingInfo;
    private long currentRoomId;
    private boolean isSns;

    public RoomDialogManager(View anchorView, Context context, ChatPanelManager.RankClickListener listener, RoomFragment callback) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
        this.callback = callback;
    }

    public void setInteractive(boolean interactive) {
        isInteractive = interactive;
    }

    /**
     * Drops the context and anchor, and dismisses and releases all three popups, so a later show
     * would build new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        anchorView = null;
        if (profileDialog != null) {
            profileDialog.dismiss();
            profileDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }
    }

    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {
        // Runs on the main thread. A room id different from the last one seen dismisses the
        // dialogs but keeps them for reuse; the first call counts because currentRoomId starts at
        // 0. roomInfo only changes along with the id, while isRefreshing is cleared on every call.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (roomInfo != null && currentRoomId != roomInfo.getRoomId()) {
                    if (profileDialog != null) {
                        profileDialog.dismiss();
                    }
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    currentRoomId = roomInfo.getRoomId();
                    RoomDialogManager.this.roomInfo = roomInfo;
                }
                isRefreshing = false;
            }
        });
    }

    /**
     * Unlike a room change, reset releases the popups, so the next show builds them anew with the
     * current room info.
     */
    @Override
    public void onReset() {
        if (profileDialog != null) {
            profileDialog.dismiss();
            profileDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }
    }

    @Override
    public void onShow() {
        RoomRankPopup popup = profileDialog;
        // Marks the page as refreshing for the next rank popup shown.
        isRefreshing = true;
    }

    @Override
    public void onHide2() {
        isRefreshing = false;
    }

    @Override
    public void onStop2() {
        // Also drops pending rank info, which onReset and onRoomInfo keep.
        if (pendingInfo != null) {
            pendingInfo = null;
        }
        if (profileDialog != null) {
            profileDialog.dismiss();
            profileDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }
    }


    @Override
    public void onConfigChanged(int orientation) {
    }


    public void setPendingInfo(RankInfo pendingInfo) {
        this.pendingInfo = pendingInfo;
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.setRankInfo(this.pendingInfo);
        }
    }

    public void showProfileDialog() {
        if (roomInfo == null) {
            return;
        }
        // Built once with the room info of that moment and getType(); later shows only update its
        // room id.
        if (profileDialog == null) {
            profileDialog = new RoomRankPopup(context, roomInfo, listener, callback, getType());
        } else {
            profileDialog.setRoomId(roomInfo.getRoomId());
        }
        // In a horizontal room or in sns mode, the layout is marked ready before showing.
        if (isHorizontal() || isSns) {
            profileDialog.setLayoutReady();
        }
        profileDialog.setRankInfo(pendingInfo);
        // Hot flags get the interactive flag, plus either true or the current refreshing state.
        if (isAlwaysShow) {
            profileDialog.setHotFlags(isInteractive, true);
        } else {
            profileDialog.setHotFlags(isInteractive, isRefreshing);
        }
        profileDialog.setAnimationStyle(R.style.AnimationRightFade);
        profileDialog.showAt(anchorView);
    }

    public void showShareDialog() {
        // No rank list is shown until room info has arrived.
        if (roomInfo == null) {
            return;
        }
        // Reused across shows; refreshForAnchor moves it to the current room id.
        if (shareDialog == null) {
            shareDialog = new RankListPopup(context, roomInfo, listener, callback);
        } else {
            shareDialog.refreshForAnchor(roomInfo.getRoomId());
        }
        if (isHorizontal() || isSns) {
            shareDialog.enableWideLayout();
        }
        shareDialog.setAnimationStyle(R.style.AnimationRightFade);
        shareDialog.showAt(anchorView);
    }

    /** The represent list of a user over the room. */
    public void showRepresentDialog(long userId) {
        // Any previous represent popup is dismissed and replaced, so at most one is held.
        if (moreDialog != null) {
            moreDialog.dismiss();
        }
        moreDialog = new RepresentPopup(context, userId, listener);
        moreDialog.showAt(anchorView);
    }

    public void setArtistList(ArtistReceiverInfo artistInfo) {
        // Artist lists that arrive before the rank list popup exists are dropped.
        if (artistInfo == null || shareDialog == null) {
            return;
        }
        shareDialog.setArtistList(artistInfo);
    }

    public void updateScore(long costUid, long newScore) {
        // Zero or negative user ids and scores are ignored.
        if (shareDialog != null && costUid > 0 && newScore > 0) {
            shareDialog.updateScore(costUid, newScore);
        }
    }

    /**
     * Same routing as onRankUserMessage, after taking the user message out of msg.
     */
    public void onSnsRankMessage(SnsRankMessage msg) {
        if (profileDialog != null) {
            RankUserMessage message = msg.getUserMessage();
            profileDialog.postUserMessage(message);
        }
        if (shareDialog != null) {
            shareDialog.setSelfRank(msg.getUserMessage());
        }
    }

    /** A rank list asked for by a popup: the givers to its rank popup, the fans to its fans list. */
    public void setRankList(int msgTag, java.util.ArrayList<com.galmeto.kkcommon.struct.RankItem> ranks) {
        if (msgTag == com.galmeto.kkcommon.net.socket.RankUrls.RANK && profileDialog != null) {
            profileDialog.setRankList(ranks);
        } else if (msgTag == com.galmeto.kkcommon.net.socket.RankUrls.FANS_RANK && shareDialog != null) {
            shareDialog.setFansList(ranks);
        }
    }

    public void onRankUserMessage(RankUserMessage msg) {
        if (profileDialog != null) {
            profileDialog.postUserMessage(msg);
        }
        if (shareDialog != null) {
            shareDialog.setSelfRank(msg);
        }
    }

    public void dismissDialogs() {
        // Only showing popups are dismissed and released; a hidden instance is kept for reuse.
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.dismiss();
            profileDialog = null;
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
            moreDialog = null;
        }
    }


    /**
     * True when any of the profile, share and more dialogs is showing; a kept hidden one does not
     * hide the others.
     */
    public boolean isAnyShowing() {
        if (profileDialog != null && profileDialog.isShowing()) {
            return true;
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            return true;
        }
        if (moreDialog != null && moreDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded to the rank popup and represent popup; the rank list popup gets no attach or
     * detach calls.
     */
    @Override
    public void onAttach() {
        if (profileDialog != null) {
            profileDialog.onAttach();
        }
        if (moreDialog != null) {
            moreDialog.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if (profileDialog != null) {
            profileDialog.onDetach();
        }
        if (moreDialog != null) {
            moreDialog.onDetach();
        }
    }
}
