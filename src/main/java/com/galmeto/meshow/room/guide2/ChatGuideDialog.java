/*
 * Runs a two-step chat guide. Step one is the inserted host-layout view (chatRoot1), shown while
 * the dialog window stays hidden. Tapping its frame removes that view and shows the dialog. After
 * 500 ms it opens the public chat button and switches to step two (chatRoot2), which is sized to
 * the first chat list entry. Tapping step two's frame clicks that entry and cancels. The public
 * chat button stays hidden while the guide covers it and is restored on dismissal if still hidden.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

/**
 * @描述 聊天新手指引
 */
public class ChatGuideDialog extends BaseGuideDialog {
    /**
     * Static and shared by all instances: set true just before the public chat button is clicked,
     * and reset on dismissal.
     */
    public static boolean chatGuideShown;
    private LinearLayout chatList;
    private View publicChatButton;
    private boolean hasPublicChat;
    private View chatRoot1, chatRoot2;
    private AnimatorSet animatorSet;
    private View chatTargetView;

    public ChatGuideDialog(@NonNull Context context, ViewGroup parentLayout, LinearLayout chatList) {
        super(context, parentLayout);
        // Assigned only after the base constructor has run bindViews, so chatList is read only
        // later, in step two.
        this.chatList = chatList;
    }

    @Override
    protected void onGuideDismissed(DialogInterface dialog) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // hasPublicChat stays true only while the button is still hidden by the guide.
        if (hasPublicChat) {
            if (publicChatButton != null) {
                publicChatButton.setVisibility(View.VISIBLE);
            }
        }
        chatGuideShown = false;
        chatTargetView = null;
        childGuideAdded = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kk_chat_guide;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.kk_chat_guide1;
    }

    @Override
    protected void bindViews() {
        // A missing button leaves hasPublicChat false, and the delayed step then skips the chat
        // click.
        publicChatButton = parentLayout.findViewById(R.id.btn_public_chat);
        if (publicChatButton != null) {
            publicChatButton.setVisibility(View.INVISIBLE);
            hasPublicChat = true;
        }
        chatRoot1 = childGuideView.findViewById(R.id.chat_root_1);
        // The empty listener consumes taps on the inserted view so they do not reach host views
        // beneath it.
        childGuideView.findViewById(R.id.root).setOnClickListener(v -> {
        });
        // Step two lives in the dialog content, not in the inserted view.
        chatRoot2 = findViewById(R.id.chat_root_2);
        View chat1Text = chatRoot1.findViewById(R.id.chat1_text);
        View chat1Frame = chatRoot1.findViewById(R.id.chat1_frame);
        chat1Frame.setOnClickListener(v -> {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            // Must be cleared before show, because this class's show skips super.show while
            // childGuideAdded is true.
            childGuideAdded = false;
            removeGuideViews();
            show();
            parentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (publicChatButton != null) {
                        chatGuideShown = true;
                        publicChatButton.performClick();
                        publicChatButton.setVisibility(View.VISIBLE);
                        hasPublicChat = false;
                    }
                    showChatStepTwo();
                }
            }, 500);
        });
        // Text slides from 10 dp down to 0 in 400 ms while the frame pulses from 0.9×0.8 up to
        // full size.
        AnimatorSet slide1Animator = createSlideAnimator(true, chat1Text, 400, AppUtils.dpToPx(10f), 0f);
        AnimatorSet pulse1Animator = createPulseAnimator(chat1Frame, 400, 0.9f, 0.8f);
        animatorSet = new AnimatorSet();
        animatorSet.play(slide1Animator).with(pulse1Animator);
        animatorSet.start();
    }

    private void showChatStepTwo() {
        chatRoot1.setVisibility(View.GONE);
        chatRoot2.setVisibility(View.VISIBLE);
        View chat2Text = findViewById(R.id.chat2_text);
        View chat2Frame = findViewById(R.id.chat2_frame);
        // The first chat list entry is the target. A null or empty list leaves chatTargetView
        // null, so the frame keeps its layout width and a tap only cancels.
        if (chatList != null && chatList.getChildCount() > 0) {
            chatTargetView = chatList.getChildAt(0);
            if (chatTargetView != null) {
                // Waits 500 ms so the entry has been measured; a width of 0 leaves the frame
                // unchanged. Example: a 200 px entry at 3× density becomes 200 + 30 = 230 px.
                chatTargetView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (chatTargetView != null) {
                            int width = chatTargetView.getWidth();
                            if (width > 0) {
                                ViewGroup.LayoutParams layoutParams = chat2Frame.getLayoutParams();
                                layoutParams.width = width + AppUtils.dpToPx(10f);
                                chat2Frame.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }, 500);
            }
        }
        chat2Frame.setOnClickListener(v -> {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            if (chatTargetView != null) {
                chatTargetView.performClick();
            }
            // cancel leads to dismiss, which runs onGuideDismissed and resets chatGuideShown.
            cancel();
        });
        AnimatorSet slide2Animator = createSlideAnimator(true, chat2Text, 400,
                AppUtils.dpToPx(10f), 0f);
        AnimatorSet pulse2Animator = createPulseAnimator(chat2Frame, 400, 0.9f, 0.8f);
        animatorSet = new AnimatorSet();
        animatorSet.play(slide2Animator).with(pulse2Animator);
        animatorSet.start();
    }

    @Override
    public void show() {
        // While the inserted step-one view is up, the dialog window stays hidden; it appears only
        // after the first tap.
        if (!childGuideAdded) {
            super.show();
        }
    }
}
