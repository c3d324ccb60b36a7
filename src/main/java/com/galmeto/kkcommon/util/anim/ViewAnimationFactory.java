package com.galmeto.kkcommon.util.anim;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimationFactory {

	public static ValueAnimator createFloatAnimator(View arg0, float arg1, float arg2, AnimationParams arg3) {
		return null;
	}
}
