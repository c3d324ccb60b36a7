/*
 * Floats a "+amount" label up from the lower left or lower right of this layout and fades it out.
 * showPlusText builds a TextView, adds it, and starts a two-stage AnimatorSet: a rise, then a
 * swing. Each stage lasts 1500 ms and follows a cubic Bézier path from BezierEvaluator.
 * MoveUpdateListener turns each path point into layout margins plus a shrinking scale and alpha,
 * and AnimationEndListener removes the label when the set finishes. release nulls the shared
 * context, after which no new labels are created and running listeners stop moving their views.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.R;

public class PkStarUpAnimation extends RelativeLayout {
    private Context context;
    /**
     * Number of labels added but not yet removed; showPlusText increments it and
     * removeAnimatedView decrements it.
     */
    private int activeCount;
    /**
     * Margin offsets in dp, converted to pixels where they are used. The rise ends exactly where
     * the swing starts: on the left 5 + 1 = 6 (endMarginLeft) and 208 - 83 = 125 (midTopMargin);
     * on the right 5 - 1 = 4 (endMarginRight) and 208 - 87 = 121 (endTopMargin).
     */
    private final int startMarginLeft = 5;
    private final int endMarginLeft = 6;
    private final int startTopMargin = 208;
    private final int midTopMargin = 125;
    private final int startMarginRight = 5;
    private final int endMarginRight = 4;
    private final int endTopMargin = 121;

    public PkStarUpAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Only zeroes the counter; labels already animating keep running and are still removed when
     * they end.
     */
    public void reset() {
        activeCount = 0;
    }

    /**
     * After this, showPlusText returns at once and MoveUpdateListener skips its updates, but
     * animations already started still end and remove their labels.
     */
    public void release() {
        reset();
        context = null;
    }

    /**
     * Called once per label from AnimationEndListener; clears any view animation before detaching
     * the label and lowers activeCount.
     */
    private void removeAnimatedView(View view) {
        view.clearAnimation();
        removeView(view);
        activeCount--;
    }

    /**
     * amount is shown with a leading plus sign; left picks the side, colour, anchor and path. Does
     * nothing once release has run.
     */
    public void showPlusText(long amount, boolean left) {
        if (context == null) {
            return;
        }
        TextView text = new TextView(context);
        text.setText("+" + amount);
        text.setTextColor(context.getResources().getColor(left ? R.color.kk_FF37FF : R.color.kk_0089FF));
        text.setTextSize(21);
        text.setMaxLines(1);
        text.getPaint().setFakeBoldText(true);
        text.setGravity(Gravity.CENTER);

        // These margins only place the label until the first animation frame, when
        // MoveUpdateListener recomputes the horizontal and top margins from dp values plus the
        // path point.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (left) {
            rlp.leftMargin = AppUtils.dpToPxWithContext(context, startMarginLeft);
        } else {
            // Right-side labels are anchored to the parent's right edge, so rightMargin is
            // measured from that edge.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp.rightMargin = AppUtils.dpToPxWithContext(context, startMarginRight);
        }

        rlp.topMargin = startTopMargin;
        addView(text, rlp);
        text.invalidate();
        activeCount++;

        Animator animSet = buildAnimator(text, left);
        // The listener sits on the whole set, so it fires once, after the swing stage, about 3000
        // ms after start.
        animSet.addListener(new AnimationEndListener(text));
        animSet.start();
    }

    /**
     * Chains the two stages so the swing begins when the rise ends. The linear interpolator on the
     * set applies to both children, so the Bézier parameter advances evenly in time.
     */
    private Animator buildAnimator(View target, boolean left) {
        ValueAnimator firstAnim = left ? createLeftRiseAnimator(target) : createRightRiseAnimator(target);
        ValueAnimator withSwingAnim = left ? createLeftSwingAnimator(target) : createRightSwingAnimator(target);
        AnimatorSet set = new AnimatorSet();
        set.play(firstAnim);
        set.play(withSwingAnim).after(firstAnim);
        set.setInterpolator(new LinearInterpolator());
        set.setTarget(target);
        return set;
    }

    /**
     * Left rise path: it starts at (0,0) and ends at (1,83) dp, with control points (12,24) and
     * (7,48) dp. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, which gives about
     * (7.25, 37.4) dp.
     */
    private ValueAnimator createLeftRiseAnimator(View target) {
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(new PointF(AppUtils.dpToPxWithContext(context, 12), AppUtils.dpToPxWithContext(context, 24)), new PointF(AppUtils.dpToPxWithContext(context, 7), AppUtils.dpToPxWithContext(context, 48))), new PointF(0, 0), new PointF(AppUtils.dpToPxWithContext(context, 1), AppUtils.dpToPxWithContext(context, 83)));
        anim.addUpdateListener(new MoveUpdateListener(target, 1, true));
        anim.setTarget(target);
        anim.setDuration(1500);
        return anim;
    }

    /**
     * Left swing path: the control points have negative x and the end is at (6,98) dp. At t = 0.5,
     * x is about -6.75 dp, so the label moves left first and then drifts right.
     */
    private ValueAnimator createLeftSwingAnimator(View target) {
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(new PointF(-AppUtils.dpToPxWithContext(context, 12), AppUtils.dpToPxWithContext(context, 27)), new PointF(-AppUtils.dpToPxWithContext(context, 8), AppUtils.dpToPxWithContext(context, 56))), new PointF(0, 0), new PointF(AppUtils.dpToPxWithContext(context, 6), AppUtils.dpToPxWithContext(context, 98)));
        anim.addUpdateListener(new MoveUpdateListener(target, 2, true));
        anim.setTarget(target);
        anim.setDuration(1500);
        return anim;
    }

    /**
     * Right rise path: the control points have negative x, so at t = 0.5 x is about -8.9 dp and
     * the label moves left (rightMargin grows). It ends 1 dp right of its start.
     */
    private ValueAnimator createRightRiseAnimator(View target) {
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(new PointF(-AppUtils.dpToPxWithContext(context, 10), AppUtils.dpToPxWithContext(context, 29)), new PointF(-AppUtils.dpToPxWithContext(context, 14), AppUtils.dpToPxWithContext(context, 58))), new PointF(0, 0), new PointF(AppUtils.dpToPxWithContext(context, 1), AppUtils.dpToPxWithContext(context, 87)));
        anim.addUpdateListener(new MoveUpdateListener(target, 1, false));
        anim.setTarget(target);
        anim.setDuration(1500);
        return anim;
    }

    /**
     * Right swing path: the control points have positive x and the end is at -12 dp, so the label
     * swings right and then back left past where it began.
     */
    private ValueAnimator createRightSwingAnimator(View target) {
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(new PointF(AppUtils.dpToPxWithContext(context, 14), AppUtils.dpToPxWithContext(context, 27)), new PointF(AppUtils.dpToPxWithContext(context, 1), AppUtils.dpToPxWithContext(context, 56))), new PointF(0, 0), new PointF(-AppUtils.dpToPxWithContext(context, 12), AppUtils.dpToPxWithContext(context, 98)));
        anim.addUpdateListener(new MoveUpdateListener(target, 2, false));
        anim.setTarget(target);
        anim.setDuration(1500);
        return anim;
    }

    /**
     * Applies one stage's path point to a label. variant 1 is the rise and variant 2 the swing;
     * the variant picks the base margins and the scale and alpha ranges, and leftSide picks which
     * horizontal margin moves.
     */
    private class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;
        private int variant;
        private boolean leftSide;

        public MoveUpdateListener(View target, int variant, boolean leftSide) {
            this.target = target;
            this.variant = variant;
            this.leftSide = leftSide;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (context == null) {
                return;
            }
            PointF point = (PointF) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (LayoutParams) target.getLayoutParams();
            if (leftSide) {
                // A positive x moves the label right on both sides: here it adds to leftMargin,
                // and below it is subtracted from rightMargin.
                lp.leftMargin = AppUtils.dpToPxWithContext(context, variant == 1 ? startMarginLeft : endMarginLeft) + (int) point.x;
            } else {
                lp.rightMargin = AppUtils.dpToPxWithContext(context, variant == 1 ? startMarginRight : endMarginRight) - (int) point.x;
            }
            // A positive y lifts the label. The base is startTopMargin for the rise, and
            // midTopMargin or endTopMargin for the swing, matching where that side's rise ended.
            lp.topMargin = AppUtils.dpToPxWithContext(context, leftSide ? (variant == 1 ? startTopMargin : midTopMargin) : (variant == 1 ? startTopMargin : endTopMargin)) - (int) point.y;
            target.setLayoutParams(lp);
            // Scale goes from 1 to 0.8 during the rise and from 0.8 to 0.6 during the swing; alpha
            // goes from 1 to 0.55, then from 0.55 to 0.1. Halfway through the rise, for example,
            // scale is 0.9 and alpha is 0.775.
            float beginScale = variant == 1 ? 1f : 0.8f;
            float endScale = variant == 1 ? 0.8f : 0.6f;
            float beginAlpha = variant == 1 ? 1f : 0.55f;
            float endAlpha = variant == 1 ? 0.55f : 0.1f;
            float fraction = animation.getAnimatedFraction();
            float currentScale = beginScale + (endScale - beginScale) * fraction;
            target.setScaleX(currentScale);
            target.setScaleY(currentScale);
            target.setAlpha(beginAlpha + (endAlpha - beginAlpha) * fraction);
        }
    }

    /**
     * Removes its label once the whole animator it is attached to has ended.
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {

        private View target;

        public AnimationEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeAnimatedView(target);
        }
    }

    /**
     * bezier evaluator
     */
    public class BezierEvaluator implements TypeEvaluator {

        /**
         * The two inner control points; the start and end points come from the ValueAnimator's
         * values.
         */
        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public Object evaluate(float time, Object startValue, Object endValue) {
            return interpolate(time, (PointF) startValue,
                    (PointF) endValue);
        }

        /**
         * Cubic Bézier with u = 1 - t: u^3·a + 3u^2t·p1 + 3ut^2·p2 + t^3·d. So t = 0 gives a and t
         * = 1 gives d. A new PointF is returned on every call.
         */
        public PointF interpolate(float t, PointF a, PointF d) {
            float u = 1 - t;
            PointF pointF = new PointF();
            pointF.x = u * u * u * a.x + 3 * u * u * t * this.pointF1.x + 3 * u * t
                    * t * this.pointF2.x + t * t * t * d.x;
            pointF.y = u * u * u * a.y + 3 * u * u * t * this.pointF1.y + 3 * u * t
                    * t * this.pointF2.y + t * t * t * d.y;
            return pointF;
        }
    }

}
