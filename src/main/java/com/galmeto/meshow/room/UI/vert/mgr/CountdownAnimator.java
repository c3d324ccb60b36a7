/*
 * Shows a countdown by swapping a number image and playing one animation per number, then hides
 * the container and notifies the listener. start posts tickRunnable to a main-looper Handler, and
 * each tick shows the image for the current count and starts the animation. The animation's end
 * callback lowers the count and either posts the next tick 800 ms later or, at zero, posts the
 * finish step 800 ms later. release cancels the animation, hides the view, removes pending ticks
 * and nulls its references, so a countdown can't be restarted after it.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.room.R;

public class CountdownAnimator {

    private ImageView numberImage;
    private Context context;
    private Handler handler;
    private OnCountdownFinishListener finishListener;

    private View countdownView;

    /**
     * The number shown first; each animation end lowers it by one, so it also names the drawable
     * shown next.
     */
    private int repeatCount = 3;


    public CountdownAnimator(Context context, View view, ImageView imgView,
                             OnCountdownFinishListener listerner, int repeatCountDown) {
        this.context = context;
        this.finishListener = listerner;
        // Bound to the main looper, so ticks and the finish step run on the UI thread whatever
        // thread builds this object.
        handler = new Handler(context.getMainLooper());
        countdownView = view;
        numberImage = imgView;
        repeatCount = repeatCountDown;
        // Counts above 10 are clamped to 10; setCount sets the value without this clamp.
        if (repeatCount > 10) {
            repeatCount = 10;
        }
        animation = AnimationUtils.loadAnimation(context, R.anim.kk_plugin_start_live_anim);
        // animListener is a field initializer, so it is already set when the constructor body
        // runs, although it is declared further down.
        animation.setAnimationListener(animListener);
    }

    public interface OnCountdownFinishListener {
        void onFinished();
    }

    public void setCount(int count) {
        repeatCount = count;
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            showCountdownNumber();
        }

    };

    private Animation.AnimationListener animListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // With a start of 3: show 3, end → 2, tick after 800 ms shows 2, end → 1, show 1, end
            // → 0, then 800 ms later the view is hidden and onFinished fires.
            repeatCount--;
            if (repeatCount <= 0) {
                repeatCount = 0;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (null != countdownView) {
                                countdownView.setVisibility(View.GONE);
                            }

                            if (finishListener != null) {
                                finishListener.onFinished();
                            }
                        }
                    }, 800);
                }
            } else {
                if (handler != null) {
                    handler.postDelayed(tickRunnable, 800);
                }
            }
        }
    };
    private Animation animation;

    private void showCountdownNumber() {

        try {
            // The drawable name is built from the count; a count of 2 gives
            // kk_meshow_push_countdown_2.
            numberImage.setImageResource(ResourceUtil.getDrawableId("kk_meshow_push_countdown_" + repeatCount));

            AppUtils.announceForAccessibility(numberImage, repeatCount + "");

        } catch (Exception e) {
            // If the lookup or announcement throws, the view is hidden and no animation starts, so
            // onAnimationEnd never runs and the finish listener is not called.
            countdownView.setVisibility(View.GONE);
            return;
        }
        if (countdownView.getVisibility() != View.VISIBLE) {
            countdownView.setVisibility(View.VISIBLE);
        }
        numberImage.bringToFront();
        numberImage.invalidate();
        numberImage.startAnimation(animation);

    }

    public void start() {
        if (handler != null) {
            handler.post(tickRunnable);
        }
    }

    public void release() {
        if (null != animation && !animation.hasEnded()) {
            animation.cancel();
            animation = null;
        }
        if (null != numberImage) {
            numberImage.clearAnimation();
            numberImage = null;
        }

        if (null != countdownView) {
            countdownView.setVisibility(View.GONE);
            countdownView = null;
        }

        if (null != handler) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }

        finishListener = null;

    }


}
