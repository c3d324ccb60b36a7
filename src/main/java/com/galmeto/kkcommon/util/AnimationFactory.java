/*
 * Builds view animations of a given duration in milliseconds: a scale about the view's center, and
 * a rotate and a translate that run at constant speed.
 */
package com.galmeto.kkcommon.util;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
    public static ScaleAnimation createScale(int duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        // Both pivots are 0.5 relative to the view, which is its center; no interpolator is set,
        // so Animation's default applies.
        ScaleAnimation anim = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(duration);
        return anim;
    }

    public static RotateAnimation createRotate(int duration, float fromDegrees
            , float toDegrees, float pivotXValue, float pivotYValue) {
        // Pivots are fractions of the view's own size, e.g. 0.5f and 0.5f spin it about its
        // center.
        RotateAnimation anim = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);//定义动画对象
        anim.setDuration(duration);//完成一次动画的时间
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    public static TranslateAnimation createTranslate(int duration, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        // This constructor takes the deltas as absolute pixel offsets.
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);//定义动画对象
        anim.setDuration(duration);//完成一次动画的时间
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
}
