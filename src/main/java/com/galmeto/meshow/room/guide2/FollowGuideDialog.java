/*
 * Runs a single-step follow guide that uses no inserted host view. bindViews finds the host's
 * follow button and cancels right away if it is absent. After layout, it aligns follow_root with
 * the button's screen x minus 5 dp, hides the real button and starts looping animations. Tapping
 * the scale view reports an event, clicks the real button, shows it again and cancels.
 * followClicked is true while the guide keeps the button hidden, so dismissal can restore it.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.R;

/**
 * @描述 关注新手指引
 */
public class FollowGuideDialog extends BaseGuideDialog {
    private View followButton;
    private AnimatorSet animatorSet;
    private boolean followClicked;

    public FollowGuideDialog(@NonNull Context context, ViewGroup parentLayout) {
        super(context, parentLayout);
    }

    @Override
    protected void onGuideDismissed(DialogInterface dialog) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Restores the button only if the guide hid it and no tap has already restored it.
        if (followClicked && followButton != null) {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kk_follow_guide;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void bindViews() {
        followButton = parentLayout.findViewById(R.id.follow);
        // Cancelling here happens during construction, so nothing else is bound.
        if (followButton == null) {
            cancel();
            return;
        }
        // Posted so the button's screen position is read after layout.
        followButton.post(() -> {
            int[] location = new int[2];
            followButton.getLocationOnScreen(location);
            int x = location[0];
            View followRoot = findViewById(R.id.follow_root);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) followRoot.getLayoutParams();
            // For example, a button at x = 300 px at 3× density gives a left margin of 300 − 15 =
            // 285 px.
            layoutParams.leftMargin = x - AppUtils.dpToPx(5f);
            followRoot.setLayoutParams(layoutParams);
            followButton.setVisibility(View.INVISIBLE);
            followClicked = true;

            View textArea = contentView.findViewById(R.id.text_area);
            View scale = contentView.findViewById(R.id.scale);
            scale.setOnClickListener(v -> {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                // Reports before clicking the real button.
                EventReporter.reportEventWithParam("42", "30006", "param", "2");
                followButton.performClick();
                followButton.setVisibility(View.VISIBLE);
                followClicked = false;
                cancel();
            });
            AnimatorSet slideAnimatorSet = createSlideAnimator(true, textArea, 400, AppUtils.dpToPx(10f), 0f);
            // The scale view pulses from 0.8×0.7 to full size while the text slides 10 dp
            // vertically.
            AnimatorSet pularAnimatorSet = createPulseAnimator(scale, 400, 0.8f, 0.7f);
            animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimatorSet).with(pularAnimatorSet);
            animatorSet.start();
        });
    }
}
