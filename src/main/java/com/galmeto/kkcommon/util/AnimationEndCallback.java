package com.galmeto.kkcommon.util;

import android.animation.Animator;

public interface AnimationEndCallback {

	void onAnimationEnd(Animator arg0);
}
