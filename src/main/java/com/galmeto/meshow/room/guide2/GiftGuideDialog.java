/*
 * Runs a three-step gift guide. Step one is the inserted host-layout view, aligned next to the
 * gift button. Tapping it opens the gift panel through the real button, removes the inserted view
 * and shows the dialog. After one second, step two shows only if the stock category holds a
 * non-looping GiftPlayTimer gift; otherwise the guide cancels. Tapping step two moves to step
 * three, and tapping step three dismisses. Each later step also sends a numbered event through
 * ResponseDispatcher. onGuideDismissed resets the static flags, restores the button and stops the
 * current animation.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

import java.util.ArrayList;

/**
 * @描述 礼物新手指引
 */
public class GiftGuideDialog extends BaseGuideDialog {
    /**
     * Static: true from the step-one tap, which opens the gift panel, until dismissal.
     */
    public static boolean giftGuideShown;
    /**
     * Set on the step-three tap and cleared again in onGuideDismissed during that same dismiss, so
     * it is true only across that event dispatch.
     */
    public static boolean guideDismissedByUser;
    private View giftRoot1, giftRoot2, giftRoot3;
    private View giftButton;
    private boolean hasGiftButton, hasGiftInStock;
    private AnimatorSet animatorSet;

    public GiftGuideDialog(@NonNull Context context, ViewGroup parentLayout) {
        super(context, parentLayout);
    }

    @Override
    protected void onGuideDismissed(DialogInterface dialog) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (hasGiftButton && giftButton != null) {
            giftButton.setVisibility(View.VISIBLE);
        }
        giftGuideShown = false;
        guideDismissedByUser = false;
        childGuideAdded = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kk_gift_guide_layout;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.kk_gift_guide_1;
    }

    @Override
    protected void bindViews() {
        giftRoot1 = childGuideView.findViewById(R.id.gift_root1);
        // Kept invisible until the posted layout pass has positioned it; alpha returns to 1 before
        // the animations start.
        giftRoot1.setAlpha(0);
        childGuideView.findViewById(R.id.root).setOnClickListener(v -> {
        });
        giftRoot2 = contentView.findViewById(R.id.gift_root2);
        giftRoot3 = contentView.findViewById(R.id.gift_root3);
        giftRoot2.setVisibility(View.GONE);
        giftRoot3.setVisibility(View.GONE);

        giftButton = parentLayout.findViewById(R.id.btn_gift);
        // The base class has already inserted the child view, so it is removed before cancelling.
        if (giftButton == null) {
            removeGuideViews();
            cancel();
            return;
        }
        // Counts as stock only a GiftPlayTimer that is not looping. For example, [looping timer,
        // plain Gift, non-looping timer] sets true at the third entry and stops; a null category
        // or list leaves it false.
        hasGiftInStock = false;
        GiftCategory stockCategory = GiftManager.getInstance().getStockCategory();
        if (stockCategory != null) {
            ArrayList<Gift> GiftList = stockCategory.getGifts();
            if (GiftList != null) {
                for (Gift gift : GiftList) {
                    if (gift instanceof GiftPlayTimer && !((GiftPlayTimer) gift).isLooping()) {
                        hasGiftInStock = true;
                        break;
                    }
                }
            }
        }

        giftButton.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                giftButton.getLocationOnScreen(location);
                int x = location[0];
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftRoot1.getLayoutParams();
                // Places step one one button-width left of the button; for example, x = 900 and
                // width = 120 give a margin of 780.
                layoutParams.leftMargin = x - giftButton.getWidth();
                giftRoot1.setLayoutParams(layoutParams);

                View text1Area = giftRoot1.findViewById(R.id.text_area1);
                View scale1 = giftRoot1.findViewById(R.id.scale1);
                giftButton.setVisibility(View.INVISIBLE);
                hasGiftButton = true;
                scale1.setOnClickListener(v -> {
                    giftGuideShown = true;
                    giftButton.performClick();
                    giftButton.setVisibility(View.VISIBLE);
                    hasGiftButton = false;
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    removeGuideViews();

                    // Cleared before show, since this class's show skips the window while the flag
                    // is set.
                    childGuideAdded = false;
                    GiftGuideDialog.this.show();
                    GiftGuideDialog.this.scheduleStepTwo();
                });
                giftRoot1.setAlpha(1);
                AnimatorSet translate1AnimatorSet = createSlideAnimator(true, text1Area, 500, AppUtils.dpToPx(10f), 0f);
                AnimatorSet scale1AnimatorSet = createPulseAnimator(scale1, 500, 0.7f, 0.7f);
                animatorSet = new AnimatorSet();
                animatorSet.play(translate1AnimatorSet).with(scale1AnimatorSet);
                animatorSet.start();
            }
        });
    }

    private void scheduleStepTwo() {
        giftRoot1.setVisibility(View.GONE);
        giftRoot3.setVisibility(View.GONE);
        // Shows step two one second later, giving the gift panel opened by performClick time to
        // appear.
        contentView.postDelayed(this::showStepTwo, 1000);
    }

    private void showStepTwo() {
        // This event is sent before the stock check, so it fires even when the guide then cancels.
        ResponseDispatcher.getInstance().sendEvent(-65437, new Object[0]);
        if (!hasGiftInStock) {
            Logger.e("NewbieDialog", "没有可用库存礼物!!!");
            cancel();
            return;
        }
        giftRoot2.setVisibility(View.VISIBLE);
        View text2TextView = contentView.findViewById(R.id.text_area2);
        View scale2View = contentView.findViewById(R.id.scale2);
        scale2View.setOnClickListener(this::onStepTwoClick);
        // Step two slides its text horizontally, unlike the vertical slides of the other steps.
        AnimatorSet translate2AnimatorSet = createSlideAnimator(false, text2TextView, 500, AppUtils.dpToPx(10f), 0f);
        AnimatorSet scale2AnimatorSet = createPulseAnimator(scale2View, 500, 0.7f, 0.7f);
        animatorSet = new AnimatorSet();
        animatorSet.play(translate2AnimatorSet).with(scale2AnimatorSet);
        animatorSet.start();
    }

    private void onStepTwoClick(View view) {
        EventReporter.reportEvent(context, "309", "30910");
        ResponseDispatcher.getInstance().sendEvent(-65436, new Object[0]);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Step three replaces step two in place, with no delay.
        showStepThree();
    }

    private void showStepThree() {
        giftRoot1.setVisibility(View.GONE);
        giftRoot2.setVisibility(View.GONE);
        giftRoot3.setVisibility(View.VISIBLE);
        View text3TextView = findViewById(R.id.text_area3);
        View scale3View = findViewById(R.id.scale3);
        scale3View.setOnClickListener(this::onStepThreeClick);
        AnimatorSet translate2AnimatorSet = createSlideAnimator(true, text3TextView, 500, AppUtils.dpToPx(10f), 0f);
        AnimatorSet scale2AnimatorSet = createPulseAnimator(scale3View, 500, 0.8f, 0.7f);
        animatorSet = new AnimatorSet();
        animatorSet.play(translate2AnimatorSet).with(scale2AnimatorSet);
        animatorSet.start();
    }

    private void onStepThreeClick(View view) {
        guideDismissedByUser = true;
        ResponseDispatcher.getInstance().sendEvent(-65435, new Object[0]);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // dismiss runs onGuideDismissed, which clears guideDismissedByUser again.
        dismiss();
    }

    @Override
    public void show() {
        if (!childGuideAdded) {
            super.show();
        }
    }
}
