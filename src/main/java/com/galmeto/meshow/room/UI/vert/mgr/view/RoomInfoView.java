/*
 * Drives the top info bar of a viewer's room: the anchor's avatar, nickname and id, the follow
 * button and the visitor count. bind looks up the views and wires the name and follow taps, and
 * bindUserInfo fills them from the room. setOwnerInfo can replace the shown name with another
 * user, after which bindUserInfo no longer touches the name or follow state. ownerId holds the id
 * whose name is shown and decides which user the taps act on. A separate cover animation swaps in
 * a next-actor panel for a while and swaps back through steps queued on coverHandler; setOwnerInfo
 * and resetChannelCover cancel those steps.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.f.AnimationAdapter;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AnimationFactory;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.ProgramVertFragment;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * Description 观众端房间顶层：昵称，主播id，关注，在线人数
 */
public class RoomInfoView implements RoomInfoCallback<ChatPanelManager.PanelCallback>{
    ChatPanelManager.PanelCallback callback;
    View rootView;
    // room's data
    @Nullable
    RoomInfo userInfo;
    @Nullable
    BasicUserInfo ownerInfo;
    /**
     * Id of the user whose name and follow state are shown: the room's user from bindUserInfo or
     * resume, or the owner from setOwnerInfo.
     */
    long ownerId;
    /**
     * Set by pause; while it is true, bindUserInfo stores the data but does not refresh the name
     * or follow state.
     */
    private boolean paused;
    private View ownerInfoPanel;
    private float panelStartY;
    /**
     * The room user's nickname, stored on every bindUserInfo call so that resume can show it.
     */
    private String ownerName;
    private boolean ownerOverridden = false; // 记录是否被setOwnerInfo覆盖过
    /**
     * Main-thread handler; removeCallbacksAndMessages(null) drops all the cover steps queued on
     * it.
     */
    private final Handler coverHandler = new Handler(Looper.getMainLooper());

    // roominfo top's views
    View baseInfoPanel;
    TextView nameView;
    TextView followButton;
    ImageView avatarView;
    TextView roomNameView;
    TextView visitorNumView;
    View nextActorPanel;
    TextView nextTitleView;
    TextView nextActorNameView;
    View channelCoverView;

    public long getOwnerId() {
        return ownerId;
    }

    @Override
    public void bind(View panel, final ChatPanelManager.PanelCallback callback) {
        this.callback = callback;
        this.rootView = panel;
        baseInfoPanel = panel.findViewById(R.id.base_roominfo_panel);
        ownerInfoPanel = panel.findViewById(R.id.owner_info);
        nameView = (TextView) panel.findViewById(R.id.name);
        nameView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the other user's room only when a different user is shown and ownerInfo is
                // set; otherwise it opens the room's own user.
                if (ownerId != userInfo.getUserId() && ownerInfo != null) { // 当前主播不是房主
                    ((ProgramVertFragment.ProgramCardCallback) RoomInfoView.this.callback).onEnterRoom(ownerInfo);
                } else {
                    ((ProgramVertFragment.ProgramCardCallback) RoomInfoView.this.callback).onEnterRoom(userInfo);
                }
            }
        });
        followButton = (TextView) panel.findViewById(R.id.follow);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the name tap: switches to the room's user when that user is the one
                // shown, and to ownerInfo otherwise.
                if (ownerId == userInfo.getUserId()) { // 当前主播是房主
                    ((ProgramVertFragment.ProgramCardCallback) RoomInfoView.this.callback).onSwitchRoom(userInfo);
                } else {
                    ((ProgramVertFragment.ProgramCardCallback) RoomInfoView.this.callback).onSwitchRoom(ownerInfo);
                }
            }
        });
        avatarView = (ImageView) panel.findViewById(R.id.channel_avatar);
        roomNameView = (TextView) panel.findViewById(R.id.room_name);
        visitorNumView = (TextView) panel.findViewById(R.id.visitor_num);

        nextActorPanel = panel.findViewById(R.id.nextactor_panel);
        nextTitleView = (TextView) panel.findViewById(R.id.next_title);
        nextActorNameView = (TextView) panel.findViewById(R.id.next_actor_name);
        channelCoverView = rootView.findViewById(R.id.channel_cover);
    }

    @Override
    public void bindUserInfo(RoomInfo userInfo) {
        this.userInfo = userInfo;

        // 头像
        final ImageView avatar = avatarView;
        // Gender 1 gets the male default avatar; every other value gets the female one.
        int defaultId = userInfo.getGender() == 1 ?
                R.drawable.kk_head_avatar_men
                :
                R.drawable.kk_head_avatar_women;
        // With a URL, Glide shows the default avatar as a placeholder and then sets the loaded
        // bitmap; without a URL the image is cleared.
        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(userInfo.getAvatarUrl()).placeholder(defaultId).into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    onBitmapReady((Bitmap) resource, transition);
                }

                public void onBitmapReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    avatar.setImageBitmap(resource);
                }
            });
        } else {
            avatar.setImageDrawable(null);
        }

        ownerName = userInfo.getNickname();

        // The room name field shows the numeric user id, and it is updated even while paused.
        roomNameView.setText(String.valueOf(userInfo.getUserId()));
        // 有时此时是后台状态，不要更新
        if (!paused && !ownerOverridden) {
            String name = userInfo.getNickname();
            nameView.setText(ellipsizeName(name));
            ownerId = this.userInfo.getUserId();
            updateFollowState(userInfo.getUserId());
        }
    }

    /**
     * Null or empty gives an empty string. A name whose display width exceeds 10 is shortened by
     * TextEllipsizer with 4 as its argument; shorter names pass through unchanged.
     */
    private String ellipsizeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (!TextUtils.isEmpty(name) && AppUtils.getStringDisplayWidth(name) > 10){
            name = ChatMessage.TextEllipsizer.ellipsize(name, 4);
        }
        return name;
    }

    @Override
    public void hideFollowButton() {
        // The name gets a 14 dp right margin when the button is gone and 0 when it shows, keeping
        // its 14 dp left margin in both cases; StoragePaths.density converts dp to px.
        followButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        layoutParams.setMargins((int) (14 * StoragePaths.density), 0, (int) (14 * StoragePaths.density), 0);
    }

    @Override
    public void showFollowButton() {
        followButton.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nameView.getLayoutParams();
        layoutParams.setMargins((int) (14 * StoragePaths.density), 0, 0, 0);
    }

    @Override
    public void setVisitorCount(final int val) {
        // The count is followed by the localized suffix string, so 128 becomes "128" plus that
        // suffix.
        visitorNumView.setText(val + ResourceUtil.getString(R.string.kk_onlive_num));
    }

    public void setOwnerInfo(final BasicUserInfo userInfo) {
        // Nothing in this class sets ownerOverridden back to false, so later bindUserInfo calls
        // leave the name and follow state alone, though resume still restores the room user's
        // name.
        ownerOverridden = true;
        // The parameter shadows the RoomInfo field's name; only ownerInfo and ownerId change here.
        this.ownerInfo = userInfo;
        ownerId = ownerInfo.getUserId();
        String name = ellipsizeName(userInfo.getNickname());
        nameView.setText(name);
        updateFollowState(ownerInfo.getUserId());
        // Stops any running cover slide and drops queued cover steps, ending a next-actor sequence
        // early.
        channelCoverView.clearAnimation();
        coverHandler.removeCallbacksAndMessages(null);
    }

    private void updateFollowState(long ownUserid) {
        // With no area name the button is always shown; otherwise it is hidden for a user already
        // followed and for the logged-in user themselves.
        if (TextUtils.isEmpty(SettingCache.getInstance().getAreaName())) {
            showFollowButton();
        } else {
            if (SettingCache.getInstance().isFollowingUser(ownUserid)  || SettingCache.getInstance().getLoginUserId() == ownUserid) {
                hideFollowButton();
            } else {
                showFollowButton();
            }
        }
    }

    public void showInfoPanel() {
        nextActorPanel.setVisibility(View.GONE);
        baseInfoPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Timeline: the cover slides from 0 to -310 px (-500 + 190) in 500 ms, and when it ends the
     * next-actor panel replaces the base panel. 10000 ms later, showChannelInfo hides the title
     * and name. 500 ms after that, the cover slides back and the base panel returns, about 11 s in
     * all.
     */
    public void showNextActor(final String actorName) {
        Logger.debug("MeshowProgramRoomInfoView", "bug 7654 showNextActorName start 开始动画 名字左移出来");
        // Cancels a cover animation still in progress so that the new slide replaces it.
        channelCoverView.clearAnimation();
        TranslateAnimation animation = AnimationFactory.createTranslate(500, 0F, -500F + 190F,
                0F, 0F);
        animation.setRepeatCount(0);
        channelCoverView.startAnimation(animation);
        animation.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.debug("MeshowProgramRoomInfoView", "bug 7654 showNextActorName start 开始动画 名字左移完");
                baseInfoPanel.setVisibility(View.GONE);
                nextActorPanel.setVisibility(View.VISIBLE);
                nextTitleView.setVisibility(View.VISIBLE);
                nextActorNameView.setVisibility(View.VISIBLE);
                nextActorNameView.setText(actorName);
                coverHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showChannelInfo();
                    }
                }, 10000);
            }

        });
    }

    private void showChannelInfo() {
        Logger.debug("MeshowProgramRoomInfoView", "bug 7654 showChannelInfoAnimation 黄条开始 ");
        nextTitleView.setVisibility(View.GONE);
        nextActorNameView.setVisibility(View.GONE);

        coverHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                channelCoverView.clearAnimation();
                TranslateAnimation animation = AnimationFactory.createTranslate(500, -500F + 190F, 0F,
                        0F, 0F);
                animation.setRepeatCount(0);
                channelCoverView.startAnimation(animation);
                // The panels swap as the slide back starts, not when it ends.
                nextActorPanel.setVisibility(View.GONE);
                baseInfoPanel.setVisibility(View.VISIBLE);
                animation.setAnimationListener(new AnimationAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                });
                Logger.debug("MeshowProgramRoomInfoView", "bug 7654 showChannelInfoAnimation 黄条结束 ");
            }
        }, 500);
    }

    /**
     * Restores the room user's name and id even if setOwnerInfo had replaced them. bindUserInfo
     * must have run first, since this reads userInfo.
     */
    public void resume() {
        paused = false;
        nameView.setText(ellipsizeName(ownerName));
        ownerId = userInfo.getUserId();
        updateFollowState(ownerId);
    }

    public void pause() {
        paused = true;
    }

    /**
     * Moves the owner panel from 500 px above down to panelStartY in 300 ms; slideOutPanel runs
     * the reverse.
     */
    public void slideInPanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(-500F, panelStartY);
        animator.addUpdateListener(this::onSlideInUpdate);
        animator.setDuration(300);
        animator.start();
    }

    private void onSlideInUpdate(ValueAnimator animation) {
        ownerInfoPanel.setTranslationY((Float) animation.getAnimatedValue());
    }

    public void slideOutPanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(panelStartY, -500F);
        animator.addUpdateListener(this::onSlideOutUpdate);
        animator.setDuration(300);
        animator.start();
    }

    private void onSlideOutUpdate(ValueAnimator animation) {
        ownerInfoPanel.setTranslationY((Float) animation.getAnimatedValue());
    }

    /**
     * Returns the cover to its resting state: cancels its animation and queued steps, shows the
     * base panel, and sets the cover's left margin to 107 dp.
     */
    public void resetChannelCover() {
        channelCoverView.clearAnimation();
        coverHandler.removeCallbacksAndMessages(null);
        nextActorPanel.setVisibility(View.GONE);
        baseInfoPanel.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) channelCoverView.getLayoutParams();
        layoutParams.setMargins((int) (107 * StoragePaths.density), 0, 0, 0);
    }
}
