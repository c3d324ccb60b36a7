/*
 * Shows a full-screen dialog with a gift tip. show records through UserManager that the tip was
 * displayed. If the dialog is not already up, it sizes the window to the stored screen dimensions,
 * scales the tip text in over 300 ms and schedules an automatic close after 3 s. A tap on the text
 * or its layout closes it early. animateOut fades the text over 300 ms, dismisses the dialog when
 * the fade ends and clears the handler's pending callbacks.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.meshow.R;

public class GiftTipPopup {
    private Context context;
    private View tipView;
    private Dialog dialog;
    /**
     * Bound to the main looper so the delayed auto-close runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView tipText;
    private RelativeLayout tipLayout;

    public GiftTipPopup(Context context) {
        this.context = context;
        tipView = LayoutInflater.from(context).inflate(R.layout.kk_common_gift_guide_layout, null);
        tipText = tipView.findViewById(R.id.tv_tip);
        tipText.setOnClickListener(this::onTipTextClick);
        tipLayout = tipView.findViewById(R.id.rl_tip);
        tipLayout.setOnClickListener(this::onTipLayoutClick);
        dialog = new Dialog(this.context, R.style.Theme_KKFullScreenDialog);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onTipTextClick(View v) {
        animateOut();
    }

    private void onTipLayoutClick(View v) {
        animateOut();
    }

    public void show() {
        // Recorded before the isShowing check, so every call records it, even when the dialog is
        // already visible.
        UserManager.getInstance().setGiftTipShown(1);
        dialog.setContentView(tipView);
        // A second show while visible neither re-animates nor schedules another auto-close.
        if (!dialog.isShowing()) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = StoragePaths.screenWidth;
            params.height = StoragePaths.screenHeight;
            dialog.getWindow().setAttributes(params);
            dialog.show();

            animateIn();
            handler.postDelayed(this::onAutoDismiss, 3000);
        }
    }

    private void onAutoDismiss() {
        animateOut();
    }

    private void animateIn() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tipText, "scaleX", 0, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tipText, "scaleY", 0, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        // The 300 ms duration set on the set applies to both scale animators.
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private void animateOut() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tipText, "alpha", 1f, 0f);
        alphaAnimator.setDuration(300);
        alphaAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }
        });
        alphaAnimator.start();
        // Drops the pending 3 s auto-close, so a tap before then produces one fade, not two.
        handler.removeCallbacksAndMessages(null);
    }
}
