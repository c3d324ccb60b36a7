/*
 * Gives no-op repeat and start callbacks, so a subclass of this animation listener only has to
 * write onAnimationEnd.
 */
package com.galmeto.kkcommon.f;

import android.view.animation.Animation;

public abstract class AnimationAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
