/*
 * Wires the exit, audience and share buttons of the vertical room's top bar to the callback,
 * slides that bar in and out, and decides whether an exit tap leaves the room or first shows a
 * full-screen guide overlay. bind must run first: it stores the root view, the callback, the bar
 * and the bar's resting translationY, which the slide animations return to. The overlay is kept in
 * guideView; tapping it or calling dismissGuide removes it and turns off the SettingCache flag
 * that allows it to be shown.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.guide.UserGuideDbHelper;
import com.galmeto.meshow.room.struct.UserGuideInfo;

/**
 * Description 竖版房间：退出 观众 分享
 */
public class RoomControlsPresenter<T extends ChatPanelManager.Callback> implements RoomPanelView<T>{
    private View rootView;
    private T callback;
    private View topLayout;
    private float topLayoutStartY;
    private RelativeLayout guideView;

    /**
     * Only top_layout is required; each button is looked up and wired only if the layout contains
     * it.
     */
    @Override
    public void bind(View view, T callback) {
        rootView = view;
        this.callback = callback;
        topLayout = view.findViewById(R.id.top_layout);
        // Captured once so that slideIn can bring the bar back to this position after slideOut has
        // moved it to -500.
        topLayoutStartY = topLayout.getTranslationY();

        View exit = view.findViewById(R.id.btn_exit);
        if (exit != null) {
            exit.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onExitClick();
                }
            });
        }

        View audience = view.findViewById(R.id.btn_audience);
        if (audience != null) {
            audience.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    RoomControlsPresenter.this.callback.audience();
                }
            });
        }

        View share = view.findViewById(R.id.btn_share);
        if (share != null) {
            share.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    RoomControlsPresenter.this.callback.share();
                }
            });
        }
    }

    /**
     * Empty here; RoomExitPresenter overrides it to open its follow dialog.
     */
    public void reset() {
    }

    @Override
    public void slideIn() {
        // While the app is flagged as in the background, the bar jumps straight to its resting
        // position instead of animating.
        if (ActivityStack.getInstance().isBackgroundFlag()){
            topLayout.setTranslationY(topLayoutStartY);
        } else {
            // Animates translationY from 500 px above to the resting offset over 300 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(-500F, topLayoutStartY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    topLayout.setTranslationY((Float) animation.getAnimatedValue());
                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    @Override
    public void slideOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(topLayoutStartY, -500F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                topLayout.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Exits directly unless three things hold: a guide record exists, it was last shown less than
     * 300000 ms (5 minutes) ago, and the exit guide flag is on. Example: with lastShowTime two
     * minutes ago (120000 ms) and the flag set, the overlay appears and no exit happens.
     */
    public void onExitClick() {
        UserGuideDbHelper helper = UserGuideDbHelper.getInstance(rootView.getContext());
        UserGuideInfo userGuide = helper.queryGuide(helper.getUserId());
        if (userGuide != null) {
            if (System.currentTimeMillis() - userGuide.lastShowTime < 300000L) {
                if (SettingCache.getInstance().isShowExitLiveRoomGuide()) {
                    showGuide(rootView.getContext(), (RelativeLayout) rootView);
                } else {
                    callback.exit();
                }
            } else {
                callback.exit();
            }
        } else {
            callback.exit();
        }
    }

    public void showGuide(Context context, RelativeLayout parent) {
        // A visible overlay is not added a second time; once it is removed, isShown is false and a
        // new one is inflated.
        if (guideView != null && guideView.isShown()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, then given match-parent params so it covers the whole parent.
        guideView = (RelativeLayout) inflater.inflate(R.layout.kk_guide_room_updown, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        guideView.setLayoutParams(lp);
        guideView.setBackgroundResource(R.color.kk_transparent_70);
        parent.addView(guideView);
        guideView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One tap removes the overlay and clears the flag, so onExitClick and
                // showExitGuide no longer show it while the flag stays off.
                parent.removeView(guideView);
                SettingCache.getInstance().setShowExitLiveRoomGuide(false);
            }
        });
    }

    @Override
    public void showExitGuide() {
        // Unlike onExitClick, this checks only the flag, not how long ago the guide was last
        // shown.
        if (SettingCache.getInstance().isShowExitLiveRoomGuide()) {
            showGuide(rootView.getContext(), (RelativeLayout) rootView);
        }
    }

    /**
     * Returns true only if it removed a visible overlay, and clears the flag the same way a tap on
     * the overlay does.
     */
    public boolean dismissGuide(){
        if(guideView != null && guideView.isShown()){
            ((RelativeLayout)rootView).removeView(guideView);
            SettingCache.getInstance().setShowExitLiveRoomGuide(false);
            return true;
        }else{
            return false;
        }
    }

}
