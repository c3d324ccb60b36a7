package com.galmeto.kkcommon.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Property animators that all use a linear interpolator and take duration in milliseconds. Given
 * one value, an animator starts from the property's current value, e.g. createAlpha(v, 300, 0f)
 * fades from the current alpha to 0 in 300 ms.
 */
public class ObjectAnimatorFactory {

    /**
     * 纵向平移动画
     * @param target 需要处理动画的对象
     * @param duration 完成一次动画的时间
     * @param values 动画取值
     */
    public static ObjectAnimator createTranslationY(View target, int duration, float... values) {
        // The property is looked up by name, so the string must match the View setter exactly.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationY", values);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /**
     * 横向平移动画
     * @param target 需要处理动画的对象
     * @param duration 完成一次动画的时间
     * @param values 动画取值
     */
    public static ObjectAnimator createTranslationX(View target, int duration, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationX", values);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /**
     * 横向缩放动画
     * @param target 需要处理动画的对象
     * @param duration 完成一次动画的时间
     * @param values 动画取值
     */
    public static ObjectAnimator createScaleX(View target, int duration, float... values) {
        // View.SCALE_X is a Property object, so no name lookup is needed, unlike the translation
        // animators.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.SCALE_X, values);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /**
     * 纵向缩放动画
     * @param target 需要处理动画的对象
     * @param duration 完成一次动画的时间
     * @param values 动画取值
     */
    public static ObjectAnimator createScaleY(View target, int duration, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.SCALE_Y, values);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /**
     * 透明度动画
     * @param target 需要处理动画的对象
     * @param duration 完成一次动画的时间
     * @param values 动画取值
     */
    public static ObjectAnimator createAlpha(View target, int duration, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.ALPHA, values);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
}
