/*
 * Displays a gift win multiplier: fixed images for 500, 1000 and 1500, and for any other value the
 * number plus a localized suffix on a background that alternates between two drawables. showLevel
 * picks what to show and returns the view so fadeOut can be chained. fadeOut makes the view
 * visible and then fades it away after a delay.
 */
package com.galmeto.meshow.room.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;

public class GiftWinXLayout extends FrameLayout {

    TextView lowLevelText;
    ImageView highLevelImage;
    private ObjectAnimator fadeAnimator;

    public GiftWinXLayout(Context context) {
        this(context, null);
    }

    public GiftWinXLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kk_gift_win_x_layout, this);
        lowLevelText = (TextView) findViewById(R.id.level_low);
        highLevelImage = (ImageView) findViewById(R.id.level_high);
    }

    /**
     * Every constructor inflates the layout and looks up the two child views.
     */
    public GiftWinXLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kk_gift_win_x_layout, this);
        lowLevelText = (TextView) findViewById(R.id.level_low);
        highLevelImage = (ImageView) findViewById(R.id.level_high);
    }

    public GiftWinXLayout showLevel(int level) {



        // Only these three exact values get an image; every other level, including 0 and
        // negatives, takes the text branch.
        if (level == 500) {
                lowLevelText.setVisibility(INVISIBLE);
                highLevelImage.setVisibility(View.VISIBLE);
                highLevelImage.setImageResource(R.drawable.kk_gift_win_500);
        } else if (level == 1000) {
                lowLevelText.setVisibility(INVISIBLE);
                highLevelImage.setVisibility(View.VISIBLE);
                highLevelImage.setImageResource(R.drawable.kk_gift_win_1000);
        } else if (level == 1500) {
            lowLevelText.setVisibility(INVISIBLE);
            highLevelImage.setVisibility(View.VISIBLE);
            highLevelImage.setImageResource(R.drawable.kk_gift_win_1500);
        } else {
            // The tag flips so that consecutive calls alternate backgrounds. No tag or tag 2 gives
            // kk_gift_win_x_2 and sets tag 1, and tag 1 gives kk_gift_win_x_1 and sets tag 2.
            if(lowLevelText.getTag() != null && (int)lowLevelText.getTag() == 1) {

                // 2 切换本次动画的X

                lowLevelText.setTag(2);
                lowLevelText.setBackgroundResource(R.drawable.kk_gift_win_x_1);
            } else {
                lowLevelText.setBackgroundResource(R.drawable.kk_gift_win_x_2);
                lowLevelText.setTag(1);
            }
            lowLevelText.setVisibility(View.VISIBLE);
            lowLevelText.setText(level + ResourceUtil.getString(R.string.kk_times));

            highLevelImage.setVisibility(INVISIBLE);
        }

        return this;
    }

    /**
     * 开始淡出
     */
    public GiftWinXLayout fadeOut() {
        // Built once: a 300 ms fade to alpha 0 after a 1200 ms delay. Its end hides the view and
        // restores alpha 1, so the next showing starts opaque.
        if (fadeAnimator == null) {
            fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
            fadeAnimator.setDuration(300);
            fadeAnimator.setStartDelay(1200);
            fadeAnimator.addListener(new GiftComboLayout.AnimationCancelTracker() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(View.INVISIBLE);
                    setAlpha(1f);

                }
            });
        }

        // Cancelling fires the end callback, which hides the view, so setting it visible
        // afterwards undoes that before the restart.
        if (fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        setVisibility(View.VISIBLE);
        fadeAnimator.start();
        return this;
    }
}
