package com.galmeto.kkcommon.util;

import android.animation.Animator;

public class AnimatorEndListener {

	public void onAnimationEnd(Animator arg0) {
	}
}
