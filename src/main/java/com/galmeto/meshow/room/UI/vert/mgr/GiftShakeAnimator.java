package com.galmeto.meshow.room.UI.vert.mgr;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Shakes the room's secondary view when the gift player reports a gift that asks for it (a
 * non-empty notice from the player), and stops on demand.
 */
public class GiftShakeAnimator {
    private static final long DURATION = 600L;

    private final Context context;
    private final View target;
    private ObjectAnimator animator;

    public GiftShakeAnimator(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    public void playShake(String giftInfo) {
        if (target == null || TextUtils.isEmpty(giftInfo)) {
            return;
        }
        stopShake();
        float d = 8f * target.getResources().getDisplayMetrics().density;
        animator = ObjectAnimator.ofFloat(target, "translationX", 0f, -d, d, -d, d, -d / 2, d / 2, 0f);
        animator.setDuration(DURATION);
        animator.start();
    }

    public void stopShake() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (target != null) {
            target.setTranslationX(0f);
        }
    }
}
