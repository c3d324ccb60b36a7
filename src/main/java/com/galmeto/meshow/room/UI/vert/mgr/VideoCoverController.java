/*
 * Sizes the video cover layers at construction and manages up to two follow cards driven by -65417
 * pushes from ResponseDispatcher, registered under the tag videoCover. Status 1 hides both cards
 * and status 0 schedules onCoverHidden five seconds later. A successful push carries a user shown
 * on the first free card, each card being inflated from its ViewStub on first use; an unsuccessful
 * one carries a user id whose card is hidden. Focus changes update the follow buttons, and
 * onDestroy unregisters and drops the listener.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

public class VideoCoverController extends BaseRoomController implements ResponseCallback,
        MicStateListener.FocusListener, MicStateListener.MicRoomListener {
    private long anchorId;

    /**
     * 封面容器可清除的
     */
    public View cleanableLayer;
    /**
     * setCoverSize gives it the same layout params object as cleanableLayer, so both share height
     * and top margin.
     */
    public View coverLayer;
    /**
     * 封面
     */
    public CoverListener coverListener;


    private View parentView;

    @Override
    public void onHide2() {
        hideFollowCards();
    }

    public VideoCoverController(View parentView, int navigationBarHeight, CoverListener coverListener) {
        this.coverListener = coverListener;
        this.parentView = parentView;
        cleanableLayer = parentView.findViewById(R.id.video_cover_layer_cleanable);
        coverLayer = parentView.findViewById(R.id.video_cover_layer);
        // eventKey is declared further down but assigned here; onDestroy uses it to unregister.
        eventKey = ResponseDispatcher.getInstance().addTaggedCallback(this, "videoCover");

        // Cover height is three quarters of screenWidth, e.g. 1920 gives 1440. A zero
        // navigation bar height falls back to a top margin of 83 dp.
        if (navigationBarHeight == 0)
            setCoverSize(0, (int) (StoragePaths.screenWidth * 3.0f / 4), AppUtils.dpToPx(83));
        else
            setCoverSize(0, (int) (StoragePaths.screenWidth * 3.0f / 4), navigationBarHeight);
    }

    String eventKey;

    /**
     * Posted on handler, so a pending run is dropped by a new status 0 push or by onDestroy.
     */
    Runnable hideRunnable = () -> notifyListener();

    private void notifyListener() {
        if (coverListener != null)
            coverListener.onCoverHidden();
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        if (response instanceof CommonResult) {
            try {
                switch (response.getCode()) {
                    case -65417:
                        // The flag selects the branch: true reads the value as a user to show,
                        // false reads getTime as the id of a user whose card should go.
                        boolean isSuc = ((CommonResult) response).isFlag();
                        int show = ((CommonResult) response).getStatus();
                        // Status 1 hides both cards; status 0 restarts the five-second countdown,
                        // replacing any earlier one; other values change neither.
                        if (show == 1) {
                            hideFollowCards();
                        } else if (show == 0) {
                            handler.removeCallbacks(hideRunnable);
                            handler.postDelayed(hideRunnable, 5000);
                        }
                        if (isSuc) {
                            UserInfo user = (UserInfo) ((CommonResult) response).getValue();
                            if (user == null) {
                                return;
                            }
                            // Pushes without a user, or about the user ID held by SettingCache,
                            // are ignored.
                            if (user.getUserId() == SettingCache.getInstance().getUserId()) {
                                return;
                            }
                            if (firstFollowCard == null) {
                                firstFollowCard = new FollowCard();
                                firstFollowCard.bind(((ViewStub) parentView.findViewById(R.id.follow_vs1)).inflate(),
                                        coverListener);
                            }

                            // The first card takes the user when free; otherwise the second takes
                            // it when free and the user differs from the first card's, and when
                            // both are taken the push is dropped.
                            if (firstFollowCard.isVisibleCard()) {
                                firstFollowCard.setData(user);
                                firstFollowCard.show();
                            } else {
                                if (firstFollowCard.data.getUserId() == user.getUserId()) {
                                    return;
                                }
                                if (secondFollowCard == null) {
                                    secondFollowCard = new FollowCard();
                                    secondFollowCard.bind(((ViewStub) parentView.findViewById(R.id.follow_vs2)).inflate(),
                                            coverListener);
                                }
                                if (secondFollowCard.isVisibleCard()) {
                                    secondFollowCard.setData(user);
                                    secondFollowCard.show();
                                }
                            }
                        } else {
                            Long uId = ((CommonResult) response).getTime();
                            //取消关注让小窗口自动消失

                            if (firstFollowCard != null && firstFollowCard.matchesAnchor(uId)) {
                                if (secondFollowCard != null && !secondFollowCard.isVisibleCard()) {
                                    firstFollowCard.setData(secondFollowCard.data);
                                    firstFollowCard.show();
                                    secondFollowCard.hide();
                                }
                            }

                            // The second card is also hidden when it matches; its return value is
                            // not needed.
                            if (secondFollowCard != null) {
                                secondFollowCard.matchesAnchor(uId);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    public interface CoverListener {
        void onFollowClick(long uId);

        void onNameClick(long uId);

        void onCoverHidden();

        void onLayoutChanged(RelativeLayout.LayoutParams layoutParams);
    }

    @Override
    public void onFocusChange(boolean isFocus, long uId) {
        if (firstFollowCard != null)
            firstFollowCard.updateFollowState(isFocus, uId);
        if (secondFollowCard != null)
            secondFollowCard.updateFollowState(isFocus, uId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ResponseDispatcher.getInstance().removeCallback(eventKey);
        coverListener = null;
    }

    FollowCard firstFollowCard, secondFollowCard;

    public void setCoverSize(int left, int height, int navigationBarHeight) {
        // A zero margin leaves the layout untouched; the constructor replaces a zero bar height
        // with 83 dp before calling.
        if (navigationBarHeight == 0) return;

        if (cleanableLayer != null) {
            // The params are edited in place and shared with coverLayer and the listener, so both
            // layers must sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cleanableLayer.getLayoutParams();
            layoutParams.height = height;
            layoutParams.topMargin = navigationBarHeight;
            cleanableLayer.setLayoutParams(layoutParams);
            if (coverLayer != null)
                coverLayer.setLayoutParams(layoutParams);
            cleanableLayer.setVisibility(View.VISIBLE);

            if (coverListener != null)
                coverListener.onLayoutChanged(layoutParams);
        }
    }

    /**
     * One follow prompt bound to an inflated view; bind must be called before the other methods,
     * which use its views.
     */
    static class FollowCard {

        public UserInfo data;
        View root;
        TextView nameView;
        View followButton;
        /**
         * True while the card is hidden and may take a new user; show sets it false, hide sets it
         * true, and a new card starts free.
         */
        boolean visible = true;
        CoverListener listener;

        public void bind(View root, CoverListener listener) {
            this.listener = listener;
            this.root = root;
            nameView = (TextView) root.findViewById(R.id.name);
            followButton = root.findViewById(R.id.follow);
            followButton.setOnClickListener(v -> onFollowClicked(v));
            nameView.setOnClickListener(v -> onNameClicked(v));
        }

        private void onFollowClicked(View v) {
            if (data != null && listener != null)
                listener.onFollowClick(data.getUserId());
        }

        private void onNameClicked(View v) {
            if (data != null && listener != null)
                listener.onNameClick(data.getUserId());
        }

        public void show() {
            visible = false;
            root.setVisibility(View.VISIBLE);
        }

        public void hide() {
            visible = true;
            root.setVisibility(View.GONE);
        }

        /**
         * user must be non-null; the follow button is hidden when SettingCache already lists the
         * user as followed.
         */
        public void setData(UserInfo user) {
            data = user;
            nameView.setText(data.getNickName());
            if (SettingCache.getInstance().isFollowed(data.getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
        }

        public void updateFollowState(boolean isFollow, long uId) {
            // Ignored without data or for another user id; true hides the follow button, false
            // shows it.
            if (data == null) return;
            if (data.getUserId() == uId) {
                followButton.setVisibility(isFollow ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * uId is unboxed for the comparison, so it must be non-null; a match hides the card and
         * returns true.
         */
        public boolean matchesAnchor(Long uId) {
            if (data != null) {
                if (data.getUserId() == uId) {
                    hide();
                    return true;
                }
            }
            return false;
        }

        public boolean isVisibleCard() {
            return visible;
        }

    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Each room change hides both cards before the anchor id is stored.
        hideFollowCards();
        anchorId = roomInfo.getUserId();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onConfigChanged(int orientation) {

    }

    @Override
    public void onEnter() {

    }

    private void hideFollowCards() {
        // Cards not yet inflated are skipped.
        if (firstFollowCard != null)
            firstFollowCard.hide();
        if (secondFollowCard != null)
            secondFollowCard.hide();
    }
}
