/*
 * Shows a combo gift's count as "x N" text. setHitTimes and setGiftCount both recompute the text
 * through updateNumber, and setLevel picks the colour. getAnimator and playHit give the pop-in and
 * bounce animations for a caller to play. The pop-in animator is built once and refreshes the text
 * when it starts, while playHit builds a new set on each call.
 */
package com.galmeto.meshow.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "x N" combo count of a combo gift, coloured by combo level. N is the gift count times the
 * hit count.
 */
public class ComboNumberLayout extends TextView {

    /** One colour per combo level; levels past the end use the last colour. */
    public static final int[] COMBO_COLORS = {
            Color.parseColor("#ffd200"), Color.parseColor("#ffa800"), Color.parseColor("#ff7e00"),
            Color.parseColor("#ff4e00"), Color.parseColor("#ff0084"), Color.parseColor("#c000ff")
    };

    /**
     * When false, playHit returns an empty set, so hits do not bounce; getAnimator ignores this
     * flag.
     */
    private boolean canShowAni = true;
    private int level;
    private int hitTimes;
    private int giftCount = 1;
    private AnimatorSet showAnimator;

    public ComboNumberLayout(Context context) {
        super(context);
    }

    public ComboNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanShowAni(boolean canShowAni) {
        this.canShowAni = canShowAni;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        // The index is clamped to the colour table: level -2 uses index 0 and level 9 uses index
        // 5, while the field keeps the unclamped value.
        setTextColor(COMBO_COLORS[Math.max(0, Math.min(level, COMBO_COLORS.length - 1))]);
    }

    public void setHitTimes(int hitTimes) {
        this.hitTimes = hitTimes;
        updateNumber();
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        updateNumber();
    }

    public void updateNumber() {
        setVisibility(VISIBLE);
        // The product is computed as a long to avoid int overflow, and a hit count under 1 counts
        // as 1: giftCount 10 with hitTimes 0 shows "x 10", and with hitTimes 3 shows "x 30".
        setText("x " + (long) giftCount * Math.max(hitTimes, 1));
    }

    public int getNumWidth() {
        // The current text's width as drawn by this view's paint, plus the left and right padding.
        return (int) getPaint().measureText(String.valueOf(getText())) + getPaddingLeft() + getPaddingRight();
    }

    public int getNumRight() {
        return getPaddingRight();
    }

    /** The number's pop-in when a combo shows; the same animator each time. */
    public Animator getAnimator() {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            showAnimator.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(this, "scaleY", 0f, 1.2f, 1f));
            showAnimator.setDuration(300);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    updateNumber();
                }
            });
        }
        return showAnimator;
    }

    /** A bounce for hit number index; empty when animation is off. */
    public Animator playHit(int index) {
        AnimatorSet set = new AnimatorSet();
        if (canShowAni) {
            // Later hits bounce harder, up to a cap: index 0 starts at 1.5x, index 3 at 1.8x, and
            // index 5 and above at 2.0x.
            float scale = 1.5f + Math.min(index, 5) * 0.1f;
            set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", scale, 1f),
                    ObjectAnimator.ofFloat(this, "scaleY", scale, 1f));
            set.setDuration(300);
        }
        return set;
    }
}
