package com.galmeto.kkcommon.util;

import android.animation.Animator;

public class AnimationEndListener {

	public void onAnimationEnd(Animator arg0) {
	}

	public void onAnimationStart(Animator arg0) {
	}
}
