/*
 * Returns an unstarted ValueAnimator over from..to. On each frame it maps the value to a 0..1
 * ratio, eases it through AnimationParams, lifts the view by the eased distance and hands the raw
 * value to onUpdate.
 */
package com.galmeto.kkcommon.util.anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animators for a view that floats upwards as a value runs from one number to another.
 */
public class ViewAnimationFactory {

	public static ValueAnimator createFloatAnimator(final View view, final float from, final float to, final AnimationParams params) {
		ValueAnimator animator = ValueAnimator.ofFloat(from, to);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				// From 10 to 30, the value 20 gives a ratio of 0.5; equal endpoints give 1, which
				// avoids dividing by zero.
				float ratio = to == from ? 1f : (value - from) / (to - from);
				float eased = params.ease(ratio);
				int start = params.getStartDistance();
				// Negative because screen y grows downwards: with start 0, end 100 and eased 0.5,
				// translationY is -50, which is 50 px up.
				view.setTranslationY(-(start + (params.getEndDistance() - start) * eased));
				params.onUpdate(value);
			}
		});
		return animator;
	}
}
