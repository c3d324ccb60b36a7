/*
 * Shows gift combo chat messages one at a time in a banner that slides in from the left, updates
 * its multiplier while more hits of the same combo arrive, and fades out after a pause. New
 * messages come in through offerMessage or enqueueMessage and wait in pendingMessages.
 * showNextCombo takes the head of that queue according to the ComboState: from none it binds the
 * message and starts the slide-in, and from endShow it rebinds a matching combo in place. Animator
 * listeners move the state through startShow, endShow, startHide and back to none. A main-looper
 * Handler runs the delayed steps: the fade, the onComboShown callback that drains the queue, and
 * hiding the multiplier animation.
 */
package com.galmeto.meshow.room.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.FrameAnimation;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.ChatMessageBase;
import com.galmeto.meshow.room.chat.ChatMessageBase.ComboViewHolder;
import com.galmeto.meshow.room.chat.GiftWinMessage;

import java.util.LinkedList;

public class GiftComboLayout extends FrameLayout {
    /**
     * Callbacks from the banner. onComboShown comes from handler code 2 and its result is ignored.
     * onLevelChanged receives each level of 1 or more while animations are enabled. onComboHidden
     * fires when an uncancelled fade-out finishes.
     */
    public interface ComboListener {
        boolean onComboShown(GiftComboLayout view, ChatMessageBase message);

        void onLevelChanged(int level);

        void onComboHidden(GiftComboLayout view);
    }

    /**
     * none is idle, startShow means the slide-in is running, endShow means the banner is on screen
     * and can take more hits of the same combo, and startHide means it is fading. showNextCombo
     * acts only in none and endShow, so in the other two states the head waits for an end callback
     * to try again.
     */
    public enum ComboState {
        none, startShow, endShow, startHide
    }

    ComboViewHolder viewHolder;
    Handler handler;
    /**
     * Messages waiting for display. showNextCombo peeks at the head and removes it only after
     * binding it, and enqueueMessage keeps newer times toward the head.
     */
    LinkedList<ChatMessageBase> pendingMessages = new LinkedList<ChatMessageBase>();
    private Context context;
    private ComboListener listener;
    private TextView content;
    public GiftWinXLayout winLayout;
    private ImageView levelUpImage;
    private FrameAnimation levelUpAnimation; // 升级动画
    private FrameAnimation numberAnimation; // 倍数动画背景
    ComboState state = ComboState.none;
    private AnimatorSet comboAnimatorSet; // 入场动画集合
    private ObjectAnimator alphaAnimator; // 消失动画
    /**
     * Message bound to the banner. It is set when showNextCombo accepts a head and is kept after
     * the hide, so enqueueMessage still compares against it.
     */
    private ChatMessageBase currentMessage;
    /**
     * 背景层
     */
    private ImageView comboBackground;
    /**
     * Background level last applied, starting at 0. setBackgroundByLevelUp loads a drawable only
     * when the capped level differs from this value.
     */
    private int backgroundLevel;
    private ComboNumberLayout numberLayout; // 倍数布局
    private ImageView numberImage; // 倍数动画
    /**
     * Guards state, currentMessage and the queue head inside showNextCombo and the animator
     * callbacks.
     */
    Object lock = new Object();

    public GiftComboLayout(Context context) {
        this(context, null);
    }

    boolean showAnimation;

    /**
     * Reads the showAni attribute, inflates the combo layout into this view and keeps references
     * to its parts. The level-up image starts invisible.
     */
    public GiftComboLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GiftComboLayout);
        // Defaults to true. The value is also passed to the number layout and is one of the checks
        // in isAnimationEnabled.
        showAnimation = array.getBoolean(R.styleable.GiftComboLayout_showAni, true);
        Logger.debug("hsw","combo ani get from layout "+showAnimation);
        array.recycle();

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.kk_room_chat_combo_gift, this);
        content = (TextView) findViewById(R.id.content);
        winLayout = (GiftWinXLayout) findViewById(R.id.win);
        comboBackground = (ImageView) findViewById(R.id.combo_layout_bg);
        levelUpImage = (ImageView) findViewById(R.id.level_up_ani);
        levelUpImage.setVisibility(View.INVISIBLE);
        numberLayout = (ComboNumberLayout) findViewById(R.id.combo_number);
        numberLayout.setCanShowAni(showAnimation);
        numberImage = (ImageView) findViewById(R.id.combo_number_ani);
        // Bound to the main looper so the delayed steps run on the UI thread. Code 1 starts the
        // fade-out, code 2 reports the current message as shown and tries the next queued one, and
        // code 3 ends the multiplier frame animation and hides its image.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        alphaAnimator.start();
                        break;

                    case 2: // 回调每一个队列出列表
                        listener.onComboShown(GiftComboLayout.this, currentMessage);
                        // Draining here lets a queued hit of the same combo be applied once the
                        // banner has reached endShow.
                        if (pendingMessages.size() > 0) {
                            showNextCombo();
                        }
                        break;

                    case 3:
                        if (numberAnimation != null) {
                            numberAnimation.reset();
                        }
                        if (numberImage != null) {
                            numberImage.setVisibility(View.INVISIBLE);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    public boolean isAnimationEnabled() {
        if (StoragePaths.getDeviceLevel() == 1) {
            // 低端机
            return false;
        }
        // Both the layout attribute and the user setting must allow the animation.
        boolean en = showAnimation && SettingCache.getInstance().isComboAnimationEnabled();
        Logger.debug("hsw","combo ani = "+en);
        return en;
    }

    public void setWin(int level) {
        // Shows the multiplier badge for this level, then starts its delayed fade.
        winLayout.showLevel(level).fadeOut();
    }

    public void setListener(ComboListener listener) {
        this.listener = listener;
    }

    /**
     * 是否处于空闲状态
     */
    public boolean isIdle() {
        return ComboState.none.equals(state);
    }

    /**
     * True if the current message or any queued message reports a hit for this gift time, sender
     * and receiver, so a caller can tell whether this banner already holds the combo.
     */
    public boolean matchesMessage(String gifttime, int senderid, int receiveid) {
        if (currentMessage != null && currentMessage.checkHit(gifttime, senderid, receiveid))
            return true;

        for (int i = 0; i < pendingMessages.size(); i++) {
            if (pendingMessages.get(i).checkHit(gifttime, senderid, receiveid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Peeks instead of polling, so a head that cannot be shown yet stays queued for the next call.
     */
    public void showNextCombo() {
        if (pendingMessages.size() == 0) {
            return;
        }

        setVisibility(View.VISIBLE);
        ChatMessageBase message;
        synchronized (lock) {
            message = pendingMessages.peek();
            if (message == null) {
                return;
            }

            Logger.debug("hsw","97===  isCombo "+message.isCombo(currentMessage));
            boolean isCombo = message.isCombo(currentMessage);
            // While an animation runs, the head waits. The show end posts code 2 and the hide end
            // calls this method again.
            if (state.equals(ComboState.startHide) || state.equals(ComboState.startShow)) {
                Logger.debug("hsw","97=== wait ani done");
                 // 如果正在消失或者出现 ，则等动画结束再显示
                return;
            }

            // While a banner is up, only a hit of the same combo may take its place. Anything else
            // waits until the fade returns the state to none.
            if (state.equals(ComboState.endShow) && !isCombo) {
                return;
            }

            currentMessage = message;
            Logger.debug("hsw","isGiftWin mCurMsg="+((GiftWinMessage) currentMessage).hitId);
            // Same combo while on screen: rebind in place, bump the multiplier, play any level-up
            // effect and report the message shown after 250 ms.
            if (state.equals(ComboState.endShow)) {
                if (!isCombo) {
                    return;
                }

                if (currentMessage == null) {
                    return;
                }

                if(viewHolder==null) {
                    viewHolder = createViewHolder();
                }
                currentMessage.bindView(viewHolder);
                numberLayout.updateNumber();

                playLevelUpAnimation();
                setBackgroundByLevelUp(currentMessage);
                Logger.debug("hsw","97=== combo number");
                pendingMessages.remove(message);

                handler.sendEmptyMessageDelayed(2, 250);

                // Removing the pending code 1 restarts the 1600 ms hide countdown, so a steady
                // stream of hits keeps the banner visible.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1600);
            } else if (state.equals(ComboState.none)) {
                // Set before the animator starts, so a second call arriving first sees startShow
                // and waits.
                state = ComboState.startShow;
                if(viewHolder==null) {
                    viewHolder = createViewHolder();
                }
                currentMessage.bindView(viewHolder);
                Logger.debug("hsw","97=== start show");
                pendingMessages.remove(message);
                numberLayout.setVisibility(View.GONE);
                setBackgroundByLevelUp(currentMessage);
                buildShowAnimator().start();
            }
        }
    }

    /**
     * Decides whether the level-up effect may run, and as a side effect refreshes the multiplier
     * animation, so currentMessage must be set. For a message that is not a level-up, it clears
     * the effect image and drops the animation unless one is still running. Only levels 1 to 5
     * return true.
     */
    private boolean shouldPlayLevelUp() {
        if (!isAnimationEnabled()) {
            return false;
        }

        updateNumberAnimation();
        Logger.debug("hsw","combo is level up="+currentMessage.isLevelUp());
        if (!currentMessage.isLevelUp()) {

            if (levelUpAnimation != null && levelUpAnimation.isRunning()) {
                return false;
            }

            this.levelUpImage.setVisibility(View.GONE);
            this.levelUpImage.setImageDrawable(null);
            this.levelUpAnimation = null;
            return false;
        }

        if (currentMessage.getLevel() < 1 || currentMessage.getLevel() >= 6) {
            return false;
        }
        ImageView levelUpAniImage = levelUpImage;
        return true;
    }

    /**
     * Plays the level-up effect only when shouldPlayLevelUp agrees and an animation object exists.
     */
    private void playLevelUpAnimation() {
        if (!shouldPlayLevelUp() || levelUpAnimation == null) return;
        levelUpAnimation.start();
    }

    /**
     * Reports the level to the listener. For levels 1 to 5 it also starts the multiplier frame
     * animation, sized by level and timed to hide after its last frame. It does nothing with
     * animations disabled or with a level below 1.
     */
    private void updateNumberAnimation() {
        if (!isAnimationEnabled()) {
            return;
        }
        Logger.debug("hsw","97=== number flow levelup="+currentMessage.getLevel());
        if (currentMessage.getLevel() < 1) {
            return;
        }

        int level = currentMessage.getLevel();

        if (listener != null) {
            listener.onLevelChanged(level);
        }

        // Level 6 and above is reported to the listener but gets no multiplier animation.
        if (level >= 6) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) numberImage.getLayoutParams();
        numberImage.setLayoutParams(layoutParams);

        // The square is 110 dp for levels 1 to 3 and 250 dp for levels 4 and 5.
        int parentWidth = AppUtils.dpToPxWithContext(context, 250);
        if (level < 4) {
            parentWidth = AppUtils.dpToPxWithContext(context, 110);
        }

        layoutParams.width = parentWidth;
        layoutParams.height = parentWidth;
        // The negative margin centres the square over the number, then shifts it by the number's
        // right offset. For example, a 330 px square over a 90 px number with a 20 px offset gives
        // -(330 - 90) / 2 + 20 = -100.
        layoutParams.rightMargin = -(parentWidth - numberLayout.getNumWidth()) / 2 + numberLayout.getNumRight();

        if (numberImage != null) {

            // A level-up, or an image that is not on screen, restarts the animation instead of
            // letting it run on.
            if ((currentMessage.isLevelUp() || !numberImage.isShown()) && numberAnimation != null) {
                numberAnimation.reset();
            }

            // 如果正在播放
            if (numberAnimation != null && numberAnimation.isRunning()) {
                // A running animation simply continues, with no new animation and no new hide
                // timer.
                return;
            }

            // 开始倍数动画
            numberAnimation = ComboNumberBackground.createComboAnimation(numberImage, level);
            int frameCount = numberAnimation.getFrameCount();
            numberImage.setVisibility(View.VISIBLE);
            numberAnimation.start();

            handler.removeMessages(3);
            // For example, 20 frames give 19 × 50 = 950 ms. Removing code 3 first stops an older
            // timer from cutting the new animation short.
            handler.sendEmptyMessageDelayed(3, (frameCount - 1) * 50);
        }
    }

    /**
     * Picks the banner background by level, capped at 5, so level 7 loads kk_combo_layout_bg_5.
     */
    private void setBackgroundByLevelUp(ChatMessageBase message) {
        int level = message.getLevel();

        if (level > 5) {
            level = 5;
        }

        if (backgroundLevel != level) {
            backgroundLevel = level;
            Drawable drawable = ResourceUtil.getDrawableByName("kk_combo_layout_bg_" + level);
            comboBackground.setImageDrawable(drawable);
        }
    }

    /**
     * Collects the child views a message binds into. It is built once and cached in viewHolder.
     */
    private ComboViewHolder createViewHolder() {
        ComboViewHolder viewHolder = new ComboViewHolder();
        viewHolder.nameView = (TextView) findViewById(R.id.name);
        viewHolder.contentView = (TextView) findViewById(R.id.content);
        viewHolder.giftImage = (ImageView) findViewById(R.id.gift);
        viewHolder.avatar = (CircleImageView) findViewById(R.id.avatar);
        viewHolder.numberLayout = (ComboNumberLayout) findViewById(R.id.combo_number);
        viewHolder.winLayout = (GiftWinXLayout) findViewById(R.id.win);

        viewHolder.identify1 = (ImageView) findViewById(R.id.user_identify_1);
        viewHolder.identify2 = (ImageView) findViewById(R.id.user_identify_2);
        viewHolder.identify3 = (ImageView) findViewById(R.id.user_identify_3);
        viewHolder.identify4 = (ImageView) findViewById(R.id.user_identify_4);

        return viewHolder;
    }

    /**
     * Builds the slide-in once and reuses it. The banner moves from minus the screen width to 10
     * px past its place in 600 ms, then bounces back to 0 in 300 ms together with the number
     * layout's animator. Alpha is reset to 1 because the previous hide left it at 0.
     */
    @NonNull
    private AnimatorSet buildShowAnimator() {
        content.clearAnimation();
        setAlpha(1);

        if (comboAnimatorSet == null) {
            comboAnimatorSet = new AnimatorSet();
            ObjectAnimator translationAnimator1 = ObjectAnimator.ofFloat(this, "translationX", -StoragePaths.screenWidth, 10);
            translationAnimator1.setDuration(600);
            ObjectAnimator translationAnimator2 = ObjectAnimator.ofFloat(this, "translationX", 10, 0);
            translationAnimator2.setInterpolator(new BounceInterpolator());
            translationAnimator2.setDuration(300);

            comboAnimatorSet.addListener(new AnimationCancelTracker() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    synchronized (lock) {
                        state = ComboState.startShow;

                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    synchronized (lock) {
                        // Animator.cancel() also delivers onAnimationEnd, so a cancelled show must
                        // not advance the state.
                        if (cancelled) {
                            return;
                        }
                        Logger.debug("hsw","97=== endShow");
                        if (shouldPlayLevelUp() && levelUpAnimation != null) { // 开始升级动画
                            Logger.debug("hsw","97=== lvup start");
                            levelUpAnimation.start();
                        }

                        state = ComboState.endShow;
                        // Posted without delay: the listener hears that the banner is up, and any
                        // waiting hit of the same combo is applied.
                        handler.sendEmptyMessage(2);

                        // Only arms the fade-out timer; the animator is started later by code 1.
                        buildHideAnimator();
                    }

                }
            });
            comboAnimatorSet.play(numberLayout.getAnimator()).with(translationAnimator2).after(translationAnimator1);
        }

        return comboAnimatorSet;
    }

    /**
     * Builds the fade once (alpha 1 to 0 in 300 ms), and on every call restarts the 1600 ms timer
     * whose code 1 starts it. An uncancelled end returns the banner to none, clears its click
     * handlers and per-message views, shows the next queued message and tells the listener the
     * banner is hidden.
     */
    private ValueAnimator buildHideAnimator() {
        setAlpha(1);

        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[] {1, 0});
            alphaAnimator.setDuration(300);
            alphaAnimator.addListener(new AnimationCancelTracker() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    synchronized (lock) {
                        state = ComboState.startHide;
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    synchronized (lock) {
                        if (cancelled) {
                            return;
                        }
                        Logger.debug("hsw","===719combo hideEnd");
                        state = ComboState.none;

                        viewHolder.avatar.setOnClickListener(null);
                        viewHolder.nameView.setOnClickListener(null);

                        numberLayout.setVisibility(View.GONE);
                        viewHolder.avatar.setVisibility(GONE);
                        viewHolder.nameView.setVisibility(GONE);

                        // With the state back at none, this starts the slide-in for the next
                        // queued message, if any.
                        showNextCombo();
                        // If messages remain, code 2 reports the newly bound message and tries the
                        // next one.
                        if (pendingMessages.size() > 0) { // 释放资源立即显示下一个连击礼物
                            handler.sendEmptyMessage(2);
                        }
                        listener.onComboHidden(GiftComboLayout.this);

                        // Dropping both frame animations makes the next banner build fresh ones.
                        numberAnimation = null;
                        numberImage.setBackgroundDrawable(null);

                        levelUpAnimation = null;
                        levelUpImage.setImageDrawable(null);

                    }
                }
            });
        }

        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1600);

        return alphaAnimator;
    }

    /**
     * Adds a message while a banner is active. With a non-empty queue, it goes before the first
     * entry with an older time, so the queue stays newest first: [30, 20, 10] plus 25 becomes [30,
     * 25, 20, 10]. With an empty queue, it goes in only if it is newer than the current message.
     * Otherwise it is appended only when it continues the current combo. Returns false when it is
     * not queued or when anything throws.
     */
    public boolean enqueueMessage(ChatMessageBase message) {
        try {
            if (pendingMessages.size() > 0) { // 如果有队列等待则按时间插入队列
                for (int i = 0; i < pendingMessages.size(); i++) {
                    if (message.time > pendingMessages.get(i).time) {
                        pendingMessages.add(i, message);
                        showNextCombo();
                        return true;
                    }
                }
            } else {
                if (message.time > currentMessage.time) {
                    pendingMessages.add(0, message);
                    showNextCombo();
                    return true;
                }
            }
            if (currentMessage.isCombo(message)) {
                pendingMessages.add(message);
                showNextCombo();
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only marks the banner idle and hides it. The queue, current message, animators and handler
     * codes are left as they are.
     */
    public void reset() {
        state = ComboState.none;
        setVisibility(View.GONE);
    }

    /**
     * Entry point for new messages. When idle or when nothing has been shown yet, the message is
     * appended and shown at once, and true is returned. Otherwise it goes through enqueueMessage,
     * and false is returned whatever that decided.
     */
    public boolean offerMessage(ChatMessageBase message) {
        try {
            // 判断是否空闲状态
            if (currentMessage == null || state.equals(ComboState.none)) {
                pendingMessages.add(message);
                showNextCombo();
                return true;
            } else {
                enqueueMessage(message);
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Drops every pending handler code and queued message, cancels both animators so their
     * trackers skip the end logic, removes the fade's listeners and stops any running frame
     * animations.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        pendingMessages.clear();
        if (comboAnimatorSet != null) {
            comboAnimatorSet.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator.removeAllListeners();
        }

        if (levelUpAnimation != null && levelUpAnimation.isRunning()) {
            levelUpAnimation.stop();
        }

        if (numberAnimation != null && numberAnimation.isRunning()) {
            numberAnimation.stop();
        }
    }

    /**
     * Helper class for animations to record when they are canceled.
     */
    abstract static class AnimationCancelTracker implements Animator.AnimatorListener {
        /**
         * Reset on each start and set on cancel. Subclasses check it in onAnimationEnd because
         * cancel() also calls onAnimationEnd.
         */
        boolean cancelled = false;

        @Override
        public void onAnimationStart(Animator animation) {
            cancelled = false;

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
