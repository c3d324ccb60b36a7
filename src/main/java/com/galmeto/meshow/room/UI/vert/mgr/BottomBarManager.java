/*
 * Drives the room's bottom bar: every bar button shares one click listener that forwards to a
 * ChatPanelManager.BottomBarCallback, and in full screen the bar fades out before a chat or gift
 * panel opens. A Handler schedules a two-step shake of the gift icon, followed by three floating
 * flower animations, and room lifecycle events start or cancel those messages. Room info triggers
 * a check-in request that sets the red dot on the more button, and a game guide bubble whose
 * display is recorded in ConfigDatabase. Panel toggles restyle the bar, and the game button's tag
 * holds a bitmask that several callers edit through setGameButtonFlag.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.impl.CheckInRequest;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.struct.GiftInfo;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AnimationFactory;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.anim.AnimationParams;
import com.galmeto.kkcommon.util.anim.ViewAnimationFactory;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

/**
 * Listens to page, panel, focus and lifecycle room events; views are looked up once in the
 * constructor from rootView, and the share, game, guide and mic views are null-checked because the
 * layout may lack them.
 */
public class BottomBarManager extends BaseRoomController implements RoomEventListener.PageListener, RoomEventListener.PanelVisibilityListener, RoomEventListener.FocusListener, RoomEventListener.LifecycleListener {
    /**
     * Set from onRoomInfo, and 0 when the room info was null; setGameInfo treats 0 as no room yet.
     */
    protected long roomId;
    /**
     * Filled by onRoomSwitched; while it is null, onPanelToggle leaves the bar layout unchanged in
     * full screen.
     */
    private GameInfo userInfo;

    protected final View rootView;
    protected final ImageView privateChatButton;
    private final ImageView moreButton;
    private final View moreReceiveIcon;
    private final View moreRedIcon;
    private View gameButton;
    private View gameGuideView;
    private GameInfo gameInfo;
    private GameInfo gameConfig;

    private final ImageView shareButton;
    private final ImageView giftButton;
    private ImageView stockGiftRedIcon;
    private ImageView giftImage;
    private RotateAnimation giftShakeAnimation;
    private final View flowerView1;
    private final View flowerView2;
    private final View flowerView3;
    private TextView chatNumText;
    private ImageView micSwitchButton;
    private final View bottomLayout;
    private final View bottomLine;
    private View emoLayout;
    protected boolean fullScreen;
    /**
     * Message 1 shakes the gift icon and queues message 2 after 2700 ms; message 2 shakes it once
     * more and queues nothing, so each message 1 yields exactly two shakes. Pending messages are
     * dropped by cancelHandlerMessages, onHide2, onReset and onDestroy.
     */
    private Handler shakeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    shakeGiftIcon();
                    sendEmptyMessageDelayed(2, 2700);
                    break;

                case 2:
                    shakeGiftIcon();
            }
        }
    };

    /**
     * One listener for every bar button, dispatched on view id. In full screen the chat and gift
     * actions wait for hideBottomBar's fade-out to finish, so the panel opens over an already
     * hidden bar; otherwise they run at once.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_public_chat) {
                if (callback.canOpenPublicChat()) {
                    if (fullScreen) {
                        hideBottomBar(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (callback != null) {
                                    callback.openPublicChat();
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.openPublicChat();
                        }
                    }
                }
            } else if (v.getId() == R.id.btn_private_chat) {
                if (callback.canOpenPrivateChat()) {
                    if (fullScreen) {
                        hideBottomBar(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (callback != null) {
                                    callback.openPrivateChat();
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.openPrivateChat();
                        }
                    }
                }

            } else if (v.getId() == R.id.btn_more) {
                callback.openMore();
            } else if (v.getId() == R.id.btn_gift) {
                if (fullScreen) {
                    hideBottomBar(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (callback != null) {
                                callback.openGift();
                            }
                            // Opening the gift panel drops any pending shake, so the icon does not
                            // shake while the panel is open.
                            cancelHandlerMessages();
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.openGift();
                    }
                    cancelHandlerMessages();
                }

            } else if (v.getId() == R.id.btn_game) {
                // The guide bubble is hidden as soon as the game button is used, whether or not it
                // was showing.
                callback.openGame(gameConfig);
                if (gameGuideView != null)
                    gameGuideView.setVisibility(View.GONE);

            } else if (v.getId() == R.id.btn_audio_mic_switch) {
                callback.toggleMic();

            } else if (v.getId() == R.id.btn_share) {
                callback.openShare();

            } else if (v.getId() == R.id.btn_game_guide) {
                // The guide opens only for a game with a nonzero id, but the bubble is hidden in
                // every case.
                if (gameInfo != null && gameInfo.id != 0) {
                    callback.openGameGuide(gameInfo);
                }
                gameGuideView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Empty hook; it runs in the constructor before callback and the view fields are assigned, and
     * again on each onRoomInfo.
     */
    protected void onReset2() {
    }

    /**
     * True between onDetach and onAttach; while it is set, showBottomLayout and hideBottomLayout
     * leave the bar's visibility alone.
     */
    boolean keyboardShown = false;

    @Override
    public void onFocusChange(boolean hasFocus, long roomID) {
    }

    @Override
    public void onHide2() {
        cancelHandlerMessages();
    }

    @Override
    public void onShow() {
        // Arms the first shake 60 seconds after the room becomes visible.
        scheduleGiftShake();
    }

    ChatPanelManager.BottomBarCallback callback;
    protected final Context context;

    public BottomBarManager(Context context, View rootView, ChatPanelManager.BottomBarCallback callback) {
        this.context = context;
        onReset2();
        this.callback = callback;
        this.rootView = rootView;
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        // A clickable background consumes taps on the bar itself, so they don't reach views behind
        // it.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no click events
            }
        });
        rootView.findViewById(R.id.btn_public_chat).setOnClickListener(clickListener);

        privateChatButton = (ImageView) rootView.findViewById(R.id.btn_private_chat);
        privateChatButton.setOnClickListener(clickListener);

        moreButton = (ImageView) rootView.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(clickListener);
        moreReceiveIcon = rootView.findViewById(R.id.kk_more_can_receive);
        moreRedIcon = rootView.findViewById(R.id.kk_more_red_icon);

        // Share is looked up inside bottomLayout rather than rootView and may be absent.
        shareButton = (ImageView) bottomLayout.findViewById(R.id.btn_share);
        if (shareButton != null) {
            shareButton.setOnClickListener(clickListener);
        }

        //礼物图标
        giftButton = (ImageView) rootView.findViewById(R.id.btn_gift);
        giftButton.setOnClickListener(clickListener);
        gameButton = rootView.findViewById(R.id.btn_game);
        if (gameButton != null) {
            gameButton.setOnClickListener(clickListener);
            // 7 sets bits 0x1, 0x2 and 0x4; setGameButtonFlag shows the button only while all
            // three remain set.
            gameButton.setTag(7);
        }
        gameGuideView = rootView.findViewById(R.id.btn_game_guide);
        if (gameGuideView != null) {
            gameGuideView.setOnClickListener(clickListener);
        }

        stockGiftRedIcon = (ImageView) rootView.findViewById(R.id.kk_stock_gift_red_icon);
        // Same view as giftButton; the shake animation runs on this reference.
        giftImage = (ImageView) rootView.findViewById(R.id.btn_gift);
        //礼物图标动画用的三个花朵视图
        flowerView1 = rootView.findViewById(R.id.kk_gift_flower1);
        flowerView2 = rootView.findViewById(R.id.kk_gift_flower2);
        flowerView3 = rootView.findViewById(R.id.kk_gift_flower3);

        chatNumText = (TextView) rootView.findViewById(R.id.chat_num);

        //耳麦提示图标
        micSwitchButton = (ImageView) rootView.findViewById(R.id.btn_audio_mic_switch);
        if (micSwitchButton != null) {
            micSwitchButton.setOnClickListener(clickListener);
        }

        bottomLine = rootView.findViewById(R.id.bottom_line);
    }

    private void shakeGiftIcon() {
        // Rotates between -10 and 10 degrees about the centre over 200 ms, and the single reversed
        // repeat swings it back, so one shake lasts about 400 ms before the flowers start.
        giftShakeAnimation = AnimationFactory.createRotate(200, -10, 10, 0.5f, 0.5f);
        giftShakeAnimation.setInterpolator(new LinearInterpolator());
        giftShakeAnimation.setRepeatCount(1);
        giftShakeAnimation.setRepeatMode(Animation.REVERSE);
        giftImage.startAnimation(giftShakeAnimation);

        giftShakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flowers start 300, 600 and 900 ms after the shake ends; the first moves
                // toward 2 and the other two toward -2.
                animateFlower(flowerView1, 0, 2, 300);
                animateFlower(flowerView2, 0, -2, 600);
                animateFlower(flowerView3, 0, -2, 900);
            }
        });
    }

    /**
     * Runs an 800 ms float animation on one flower after the given delay, fading it as the value
     * moves away from from, and leaves it fully transparent at the end so it stays invisible until
     * the next shake.
     */
    private void animateFlower(final View flower, final float from, final float to, final long delay) {
        ValueAnimator va = ViewAnimationFactory.createFloatAnimator(flower, from, to, new AnimationParams() {
            @Override
            public int getStartDistance() {
                // Distances are converted to pixels with the activity stack's context each time
                // they are requested: 6 dp at the start and 15 dp at the end.
                return AppUtils.dpToPxWithContext(ActivityStack.getContext(), 6);
            }

            @Override
            public int getEndDistance() {
                return AppUtils.dpToPxWithContext(ActivityStack.getContext(), 15);
            }

            @Override
            public float ease(float ratio) {
                // Maps ratio t to 1-(1-t)^2, an ease-out curve: t=0 gives |1-1| = 0, t=0.5 gives
                // r=-0.5 and |0.25-1| = 0.75, and t=1 gives 1.
                ratio = ratio > 0 ? ratio - 1 : ratio + 1;
                return Math.abs((ratio * ratio - 1));
            }

            @Override
            public void onUpdate(Float value) {
                float distance = Math.abs(to - from);
                // Alpha falls linearly with the value: with from 0 and to 2 the distance is 2, so
                // a value of 1 gives (2-0.7)/2 = 0.65 and a value of 2 gives 0.3.
                flower.setAlpha((distance - 0.7f * value) / distance);
            }
        });

        va.setDuration(800);
        va.setStartDelay(delay);
        va.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the flower after each run, whatever alpha it reached.
                flower.setAlpha(0);
            }
        });

        va.start();
    }


    public void showBottomBar() {
        // A fully opaque bar counts as shown, so no second animation starts; a bar at any other
        // alpha is animated again from 0.
        if (bottomLayout.getAlpha() == 1.0f) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (Float) animation.getAnimatedValue();
                bottomLayout.setAlpha(ratio);
                // Slides up from 50 dp below while fading in: at ratio 0.5 it sits 25 dp low at
                // half alpha.
                bottomLayout.setTranslationY((1f - ratio) * AppUtils.dpToPxWithContext(context, 50));
            }
        });
        va.start();
    }

    protected void hideBottomBar(AnimationEndListener listener) {
        // An already transparent bar starts no animation, so the listener is not called and the
        // action it carries does not run.
        if (bottomLayout.getAlpha() == 0.0f) {
            return;
        }
        // Mirrors showBottomBar and ends at alpha 0, 50 dp down; visibility stays VISIBLE, and
        // only alpha hides the bar.
        ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (Float) animation.getAnimatedValue();
                bottomLayout.setAlpha(ratio);
                bottomLayout.setTranslationY((1f - ratio) * AppUtils.dpToPxWithContext(context, 50));
            }
        });
        // The caller's end listener runs after the last frame; clickListener relies on this to
        // defer opening panels.
        va.addListener(listener);
        va.start();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden dot takes no space; when the layout has no
     * icon this does nothing.
     */
    public void setStockGiftRedVisible(boolean isVisible) {
        if (stockGiftRedIcon != null) {
            if (isVisible) {
                stockGiftRedIcon.setVisibility(View.VISIBLE);
            } else {
                stockGiftRedIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles moreReceiveIcon, the dot driven by the check-in result; moreRedIcon is not touched.
     */
    public void setMoreRedVisible(boolean isVisible) {
        if (moreReceiveIcon != null) {
            if (isVisible) {
                moreReceiveIcon.setVisibility(View.VISIBLE);
            } else {
                moreReceiveIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Requests check-in data only for a non-guest with a cached reward list and with check-in
     * enabled in config (value 1); if any condition fails, the dot stays as it is.
     */
    private void refreshMoreRedIcon() {
        if (moreReceiveIcon == null) {
            return;
        }
        //是否是游客
        if (SettingCache.getInstance().isGuestMode()) {

            return;
        }

        if (SettingCache.getInstance().getRewardList() == null) {
            return;
        }

        if (ConfigManager.getInstance().getConfig().getCheckInEnabled() != 1) {
            return;
        }

        TaskManager.getInstance().submitTask(new CheckInRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse r) throws Exception {
                handleCheckIn((CheckInParser) r);
            }

            public void handleCheckIn(CheckInParser parser) throws Exception {
                boolean isRedIconVisible = false;
                boolean canGetToday = false;
                // Both flags stay false on failure or an empty list, so the dot is then hidden.
                if (parser.isSuccess() && (parser.items != null) && parser.items.size() > 0) {
                    for (PriorityItem priorityItem : parser.items) {
                        // Any item with priority 1 turns on the more-button dot.
                        if (priorityItem.priority == 1) {
                            isRedIconVisible = true;
                            break;
                        }
                    }

                    for (PriorityItem item : parser.items) {
                        // Check-in info is offered only when the item with that specific uid also
                        // has priority 1.
                        if (item.uid == 10000027L && item.priority == 1) {
                            canGetToday = true;
                            break;
                        }
                    }

                }

                if (callback != null) {

                    // The check-in info goes to the callback only when today's item can be
                    // claimed, the session allows it, and no check-in is recorded for today.
                    if (canGetToday && UserManager.getSession().shouldShowCheckIn() && !AppUtils.isCheckedToday()) {
                        callback.onCheckInInfo(parser);
                    }
                }
                setMoreRedVisible(isRedIconVisible);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued shake messages so the handler does not animate views after destroy.
        shakeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Room 0 stands for missing room info; setGameInfo skips the guide until this sets a
        // nonzero id.
        roomId = roomInfo == null ? 0L : roomInfo.getRoomId();
        onReset2();

        // The guide update changes views and layout, so it is posted to the main thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateGameGuide();
            }
        });
        refreshMoreRedIcon();
    }

    public void showBottomLayout() {
        if ( !keyboardShown) {
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Measured height of the bar, which is 0 before the first layout pass.
     */
    public int getBottomHeight() {
        return bottomLayout.getHeight();
    }

    public void hideBottomLayout() {
        if ( !keyboardShown)
            bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        cancelHandlerMessages();
        super.onReset();
    }

    public void cancelHandlerMessages() {
        // Removes both shake messages and any posted runnables at once.
        shakeHandler.removeCallbacksAndMessages(null);
    }

    public void scheduleGiftShake() {
        // Only message 1 is replaced, so a pending message 2 from an earlier shake still fires;
        // rescheduling restarts the 60 s wait.
        shakeHandler.removeMessages(1);
        shakeHandler.sendEmptyMessageDelayed(1, 60000);
    }

    /**
     * Same as scheduleGiftShake but with a delay the caller chooses; a delay of 0 shakes on the
     * next handler turn.
     */
    public void scheduleGiftShakeNow(long delayMillis) {
        shakeHandler.removeMessages(1);
        shakeHandler.sendEmptyMessageDelayed(1, delayMillis);
    }

    @Override
    public void onRoomSwitched(long roomId) {
        // Looks up info for the new room in SettingCache; a null result later stops onPanelToggle
        // from restyling the bar in full screen.
        userInfo  = SettingCache.getInstance().getGiftInfoById(roomId);
    }

    public void setGameStatus(int status) {
        // Any positive status sets bit 0x4; zero or a negative status clears it and hides the
        // button.
        setGameButtonFlag(status > 0, 0x4);
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // Before room info arrives roomId is 0, so the guide waits for onRoomInfo, which calls
        // updateGameGuide with the stored info.
        if (roomId == 0)
            return;
        updateGameGuide();
    }

    private void updateGameGuide() {
        if (gameGuideView == null || gameButton == null)
            return;
        // The bubble is hidden first, so a call that fails the conditions below always leaves it
        // hidden.
        gameGuideView.setVisibility(View.GONE);

        // 游戏引导只显示一次
        boolean show = gameInfo != null && gameInfo.id != 0
                && ConfigDatabase.getInstance().getValue("game_guide_showed_count") == null
                && (UserManager.getSession().isLiveOn() || AppUtils.isWithinDays(SettingCache.getInstance().getLastSyncTime(), 7));

        // The bubble needs a game with a nonzero id, no game_guide_showed_count entry in
        // ConfigDatabase, and either live on or a sync within the last 7 days; the entry written
        // afterwards stops it from showing again.
        if (show) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gameGuideView.getLayoutParams();
            // Sets the bubble's left margin 7 dp left of the game button's current left edge;
            // requestLayout applies the new margin.
            params.setMargins(gameButton.getLeft() - AppUtils.dpToPx(7), params.topMargin, params.rightMargin, params.bottomMargin);
            gameGuideView.setVisibility(View.VISIBLE);
            rootView.requestLayout();
            ConfigDatabase.getInstance().putValue("game_guide_showed_count", "1");
        }
    }

    @Override
    public void onConfigChanged(int configMask) {
    }

    @Override
    public void onPanelToggle(boolean isFullscreen) {
        // The flag and bit 0x1 are updated before the userInfo check, so even an early return
        // leaves fullScreen and the game button state current.
        fullScreen = isFullscreen;
        //NOTE:全屏下隐藏关闭直播间游戏按钮
        setGameButtonFlag(!fullScreen, 0x1);
        RelativeLayout.LayoutParams bottomLayParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        int padding = 0;
        if (isFullscreen) {
            // Without room info from onRoomSwitched, the margins and icons keep their previous
            // style.
            if (userInfo == null) {
                return;
            }

            //全屏模式下,调整位置到底部
            bottomLayParams.setMargins(AppUtils.dpToPxWithContext(context, 10), 0,
                    AppUtils.dpToPxWithContext(context, 10), AppUtils.getDp75());
            // Full screen uses 6 dp padding and the game-style selectors; normal mode uses 10 dp
            // and the standard ones.
            padding = AppUtils.dpToPx(6);
            moreButton.setImageResource(R.drawable.kk_meshow_room_bottom_game_more_selector);
            moreButton.setPadding(padding, padding, padding, padding);
            privateChatButton.setImageResource(R.drawable.kk_meshow_room_bottom_game_message_selector);
            privateChatButton.setPadding(padding, padding, padding, padding);
            giftButton.setImageResource(R.drawable.kk_meshow_room_bottom_game_gift_selector);
            giftButton.setPadding(padding, padding, padding, padding);

            if (shareButton != null) {
                shareButton.setImageResource(R.drawable.kk_meshow_room_top_share_selector);
                shareButton.setPadding(padding, padding, padding, padding);
            }

            // INVISIBLE keeps the divider's space in the layout.
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            // Normal mode drops the full-screen margins, so the bar sits flush.
            bottomLayParams.setMargins(0, 0, 0, 0);


            moreButton.setImageResource(R.drawable.kk_meshow_room_bottom_more_selector);
            padding = AppUtils.dpToPx(10);
            moreButton.setImageResource(R.drawable.kk_meshow_room_bottom_more_selector);
            moreButton.setPadding(padding, padding, padding, padding);
            privateChatButton.setImageResource(R.drawable.kk_meshow_room_bottom_message_selector);
            privateChatButton.setPadding(padding, padding, padding, padding);
            giftButton.setImageResource(R.drawable.kk_meshow_room_bottom_gift_selector);
            giftButton.setPadding(padding, padding, padding, padding);

            if (shareButton != null) {
                shareButton.setImageResource(R.drawable.kk_meshow_room_bottom_share_selector);
                shareButton.setPadding(padding, padding, padding, padding);
            }

            bottomLine.setVisibility(View.VISIBLE);
        }

        // The params are set again so the margin change takes effect.
        bottomLayout.setLayoutParams(bottomLayParams);

    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    protected void setGameButtonFlag(boolean isVisible, int mask) {
        if (gameButton == null)
            return;
        // Setting a bit: tag 3 | 0x4 = 7 shows the button. Clearing a bit: ~0x1 & 7 = 6 hides it.
        // Visibility is recomputed only when a bit is set; clearing always hides the button.
        if (isVisible) {
            gameButton.setTag(mask | (Integer) gameButton.getTag());
            gameButton.setVisibility(((Integer) gameButton.getTag()) == 7 ? View.VISIBLE : View.GONE);
        } else {
            gameButton.setTag(~mask & (Integer) gameButton.getTag());
            gameButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnter() {
        // The more-button dot is refreshed each time the page is entered; onExit hides it.
        refreshMoreRedIcon();
    }

    @Override
    public void onExit() {
        setMoreRedVisible(false);
    }

    @Override
    public void onAttach() {
        // Cleared before the check so later show and hide calls take effect again.
        keyboardShown = false;
        // The bar is restored only when it isn't showing and the emoji panel isn't open; the soft
        // keyboard is hidden along with it.
        if (bottomLayout != null && !bottomLayout.isShown() && !isEmoLayoutShown()) {
            showBottomLayout();
            AppUtils.hideSoftKeyboard(context);
        }
    }

    private boolean isEmoLayoutShown() {
        // Looked up lazily and cached; if the layout has no emoji panel it is searched again on
        // the next call and false is returned.
        if (emoLayout == null) {
            emoLayout = rootView.findViewById(R.id.muc_emo_layout);
        }
        return  emoLayout != null && emoLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDetach() {
        // Freezes the bar's visibility until the next onAttach.
        keyboardShown = true;
    }
}
