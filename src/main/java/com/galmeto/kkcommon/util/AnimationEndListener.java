package com.galmeto.kkcommon.util;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks all do nothing until overridden; most users override only
 * onAnimationEnd.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
}
