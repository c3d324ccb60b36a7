/*
 * Shows a transparent, full-width dialog that serves as a step-by-step guide overlay, optionally
 * paired with an extra guide view inserted into the host layout. The constructor finds the host's
 * optional sub-layouts, then init inflates the dialog content, inserts the child guide and calls
 * bindViews. Because of this, a subclass's bindViews runs inside this constructor, before the
 * subclass's own constructor body and field initializers. childGuideAdded records whether the
 * inserted view is on screen, and it makes isShowing report true even while the dialog window is
 * hidden. dismiss runs the subclass hook, then the listener, then removes the inserted view. Two
 * helpers build looping pulse and slide-with-fade animations.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.util.ObjectAnimatorFactory;
import com.galmeto.meshow.R;

/**
 * @描述 新手指引基类
 */
public abstract class BaseGuideDialog extends Dialog {
    protected Context context;
    protected ViewGroup parentLayout;
    protected RelativeLayout clearLayout;
    protected View gameLayout;
    protected View contentView;
    protected View childGuideView;
    /**
     * True while childGuideView sits in the host layout; subclasses clear it before showing the
     * dialog window.
     */
    protected boolean childGuideAdded;

    public BaseGuideDialog(@NonNull Context context, ViewGroup parentLayout) {
        super(context, R.style.GiftDialogGuide);
        this.context = context;
        this.parentLayout = parentLayout;
        // With a null parentLayout, gameLayout and clearLayout stay null and addChildGuide does
        // nothing.
        if (parentLayout != null) {
            gameLayout = parentLayout.findViewById(R.id.room_h5_game_layout);
            clearLayout = parentLayout.findViewById(R.id.can_clear);
        }
        // Runs before the window is configured, so subclass bindViews already sees contentView and
        // childGuideView.
        init();
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Neither back nor outside taps close the guide; only the guides' own clicks, cancel or
        // dismiss end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void init() {
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        // Must come before bindViews, because the subclasses read childGuideView there.
        addChildGuide();
        bindViews();
    }

    /**
     * 返回对话框内容的布局 id
     */
    protected abstract int getLayoutId();

    protected abstract void onGuideDismissed(DialogInterface dialog);

    /**
     * 用于绑定指引所需要的view，比如添加点击事件，动画等
     */
    protected abstract void bindViews();

    /**
     * 返回添加到父布局中的指引布局 id，0 表示不添加
     */
    protected abstract int getChildLayoutId();

    private void addChildGuide() {
        if (parentLayout == null) return;
        // A layout id of 0, or any non-positive value, means no inserted guide view.
        if (getChildLayoutId() > 0) {
            if (isGameLayoutAbsent()) {
                // attachToRoot is false, so the view gets the container's layout params but is
                // added by hand at a chosen index.
                childGuideView = LayoutInflater.from(context).inflate(getChildLayoutId(), clearLayout, false);
                //插入到最后两个子 view 之前
                int count = clearLayout.getChildCount();
                // Places the guide before the last two children so those two still draw above it.
                // For example, 5 children give index 3, so the former children 3 and 4 stay on
                // top.
                clearLayout.addView(childGuideView, count - 2);
            } else {
                childGuideView = LayoutInflater.from(context).inflate(getChildLayoutId(), parentLayout, false);
                parentLayout.addView(childGuideView);
            }
            childGuideAdded = true;
        }
    }

    protected boolean isGameLayoutAbsent() {
        return gameLayout == null;
    }

    /**
     * Lets callers treat the guide as active while only the inserted view is visible and the
     * dialog window is not yet shown.
     */
    @Override
    public boolean isShowing() {
        if (childGuideAdded) return true;
        return super.isShowing();
    }

    private DialogInterface.OnDismissListener dismissListener;

    protected void removeGuideViews() {
        // Does nothing when no child guide was ever inflated or there is no host layout.
        if (childGuideView == null || parentLayout == null) return;
        // Removes from both containers because the view may have been added to either one.
        if (clearLayout != null) clearLayout.removeView(childGuideView);
        parentLayout.removeView(childGuideView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onGuideDismissed(this);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        // Views are removed after the hook and the listener, and the flag is cleared last.
        removeGuideViews();
        childGuideAdded = false;
    }

    /**
     * 创建一个放大动画
     *
     * @param view   放大的view
     * @param time   放大时间
     * @param startX x缩放起始值
     * @param startY y缩放起始值
     */
    protected AnimatorSet createPulseAnimator(View view, int time, float startX, float startY) {
        // Scales from startX/startY up to 1 and back forever; for example, 0.9 over 400 ms goes
        // 0.9→1→0.9 every 800 ms. Callers must cancel the animation themselves.
        ObjectAnimator scaleXAnimator = ObjectAnimatorFactory.createScaleX(view, time, startX, 1f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator scaleYAnimator = ObjectAnimatorFactory.createScaleY(view, time, startY, 1f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        return animatorSet;
    }

    /**
     * 创建一个运动动画
     *
     * @param vertical 是否纵向运动
     * @param start    起始值
     * @param end      结束值
     */
    protected AnimatorSet createSlideAnimator(boolean vertical, View view, int time, float start, float end) {
        ObjectAnimator animator;
        if (vertical) {
            animator = ObjectAnimatorFactory.createTranslationY(view, time, start, end);
        } else {
            animator = ObjectAnimatorFactory.createTranslationX(view, time, start, end);
        }
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // The fade is one-shot and runs 200 ms longer than a slide pass; for example, time 400
        // gives a 600 ms fade from 0 to 1 with an accelerating curve.
        ObjectAnimator animatorAlpha = ObjectAnimatorFactory.createAlpha(view, time + 200, 0, 1);
        animatorAlpha.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animatorAlpha);
        return animatorSet;
    }

    @Override
    public void show() {
        super.show();
        // Window width is set after super.show so the dialog spans the full screen width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
