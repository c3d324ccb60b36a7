package com.galmeto.kkcommon.util;

import android.animation.Animator;

public interface AnimationLogListener {

	void onAnimationCancel(Animator arg0);

	void onAnimationEnd(Animator arg0);

	void onAnimationStart(Animator arg0);
}
