/*
 * Playback controller overlay: a top bar with back button and title, a bottom bar with play-state
 * button, current and total time, seek bar and screen-switch button, and a centre play icon shown
 * while paused. Single taps toggle both bars with 300 ms alpha fades, and showing them schedules
 * an automatic hide after 5000 ms on a main-looper handler. Timer callbacks feed the seek bar and
 * time labels while the bottom bar is shown; dragging the bar suspends those updates and sends a
 * debounced seek. Shared group values set the title, top-bar and switch-button availability, the
 * switch icon and whether taps work.
 */
package com.zalmelio.connotations.video.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener, View.OnClickListener {

    /**
     * Message code for the auto-hide; sendDelayHiddenMessage and removeDelayHiddenMessage use it
     * so only one pending hide exists.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;

    private View mTopContainer;
    private View mBottomContainer;
    private ImageView playIcon;

    private ImageView mBackIcon;
    private TextView mTopTitle;
    /**
     * The top bar may only be shown while this is true; it defaults to false on attach unless
     * "controller_top_enable" is set.
     */
    private boolean mControllerTopEnable;

    private ImageView mStateIcon;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private ImageView mSwitchScreen;
    private SeekBar mSeekBar;

    private int mBufferPercentage;
    /**
     * Last seek target from a drag; a negative value means none, and the seek runnable then does
     * nothing.
     */
    private int mSeekProgress = -1;
    /**
     * Derived once from the first timer duration of each source and cleared when a new source is
     * set.
     */
    private String mTimeFormat;
    /**
     * False while a user seek is pending so timer updates don't pull the thumb back; set true
     * again on seek completion, on event -99015 or through "timer_update_enable".
     */
    private boolean mTimerUpdateProgressEnable = true;
    private ObjectAnimator mTopAnimator;
    private ObjectAnimator mBottomAnimator;
    /**
     * Bound to the main looper so the delayed hide touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_DELAY_HIDDEN_CONTROLLER:
                    PLog.d(getTag().toString(), "msg_delay_hidden...");
                    setControllerState(false);
                    break;
            }
        }
    };
    private boolean mGestureEnable = true;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the labels here; the programmatic setProgress in
            // setSeekProgress passes fromUser false, so timer updates don't loop back.
            if (fromUser) {
                updateUI(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            sendSeekEvent(seekBar.getProgress());
        }
    };

    /**
     * Debounces seeks: each call replaces the pending runnable, so only the last progress within
     * 300 ms is sent. Example: stops at 40000 and then 42000 within 300 ms send one seek, to
     * 42000.
     */
    private void sendSeekEvent(int progress) {
        mTimerUpdateProgressEnable = false;
        mSeekProgress = progress;
        mHandler.removeCallbacks(mSeekEventRunnable);
        mHandler.postDelayed(mSeekEventRunnable, 300);
    }

    private Runnable mSeekEventRunnable = new Runnable() {

        @Override
        public void run() {
            // Skips when no target was recorded; otherwise the target goes to the player in a
            // Bundle from BundlePool under "int_data".
            if (mSeekProgress < 0) return;
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
    };


    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.cover_controller, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        mTopContainer = findViewById(R.id.cover_player_controller_top_container);
        mBottomContainer = findViewById(R.id.cover_player_controller_bottom_container);
        playIcon = (ImageView) findViewById(R.id.iv_play_icon);
        mBackIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_back_icon);
        mTopTitle = (TextView) findViewById(R.id.cover_player_controller_text_view_video_title);

        mStateIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_play_state);
        mCurrTime = (TextView) findViewById(R.id.cover_player_controller_text_view_curr_time);
        mTotalTime = (TextView) findViewById(R.id.cover_player_controller_text_view_total_time);
        mSwitchScreen = (ImageView) findViewById(R.id.cover_player_controller_image_view_switch_screen);
        mSeekBar = (SeekBar) findViewById(R.id.cover_player_controller_seek_bar);

        mBackIcon.setOnClickListener(this);
        mStateIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        mSwitchScreen.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Reattaching re-reads title, top-bar availability and switch-button visibility from the
        // group values.
        DataSource dataSource = (DataSource) getGroupValue().get("data_source");
        setTitle(dataSource);

        mControllerTopEnable = getGroupValue().getBoolean("controller_top_enable", false);
        if (!mControllerTopEnable) {
            setTopContainerState(false);
        }

        // The switch button shows unless the group value says otherwise.
        setScreenSwitchEnable(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Detaching hides both bars at once, without fading, and drops any pending auto-hide.
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        removeDelayHiddenMessage();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Cancels the fades, the listener, the pending hide and the pending seek so none of them
        // runs against an unbound cover.
        cancelTopAnimation();
        cancelBottomAnimation();
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        removeDelayHiddenMessage();
        mHandler.removeCallbacks(mSeekEventRunnable);
    }

    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            return new String[]{"complete_show", "timer_update_enable",
                    "data_source", "isLandscape", "controller_top_enable"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            // Completion, written by the completion cover, hides the bars and blocks tap toggling;
            // false re-enables taps without showing the bars.
            if (key.equals("complete_show")) {
                boolean complete = (boolean) value;
                if (complete) {
                    setControllerState(false);
                }
                setGestureEnable(!complete);
            } else if (key.equals("controller_top_enable")) {
                mControllerTopEnable = (boolean) value;
                if (!mControllerTopEnable) {
                    setTopContainerState(false);
                }
            } else if (key.equals("isLandscape")) {
                // Landscape true shows the exit-full-screen icon, false the full-screen icon.
                setSwitchScreenIcon((boolean) value);
            } else if (key.equals("timer_update_enable")) {
                mTimerUpdateProgressEnable = (boolean) value;
            } else if (key.equals("data_source")) {
                DataSource data = (DataSource) value;
                setTitle(data);
            }
        }
    };

    private void setTitle(DataSource data) {
        // Null leaves the title as is; an empty title falls back to the source's data string, and
        // if that is empty too the old text stays.
        if (data != null) {
            String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            } else {
                String url = data.getData();
                if (!TextUtils.isEmpty(url))
                    setTitle(url);
            }
        }
    }

    private void setTitle(String title) {
        mTopTitle.setText(title);
    }

    private void setSwitchScreenIcon(boolean isLandscape) {
        mSwitchScreen.setImageResource(isLandscape ? R.mipmap.icon_exit_full_screen : R.mipmap.icon_full_screen);
    }

    private void setScreenSwitchEnable(boolean enable) {
        mSwitchScreen.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void setGestureEnable(boolean enable) {
        mGestureEnable = enable;
    }

    private void cancelTopAnimation() {
        if (mTopAnimator != null) {
            mTopAnimator.cancel();
            mTopAnimator.removeAllListeners();
            mTopAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * With the top bar disabled, it is hidden at once with no animation. Otherwise any running
     * fade is cancelled first, and the new one fades alpha from 0 to 1 or from 1 to 0 over 300 ms.
     * Showing sets VISIBLE when the fade starts, and hiding sets GONE only when it ends, so the
     * bar stays visible while fading out.
     */
    private void setTopContainerState(final boolean show) {
        if (mControllerTopEnable) {
            mTopContainer.clearAnimation();
            cancelTopAnimation();
            mTopAnimator = ObjectAnimator.ofFloat(mTopContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300);
            mTopAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (show) {
                        mTopContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!show) {
                        mTopContainer.setVisibility(View.GONE);
                    }
                }
            });
            mTopAnimator.start();
        } else {
            mTopContainer.setVisibility(View.GONE);
        }
    }

    private void cancelBottomAnimation() {
        if (mBottomAnimator != null) {
            mBottomAnimator.cancel();
            mBottomAnimator.removeAllListeners();
            mBottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Same fade as the top bar but always enabled; it also switches the player's timer on when
     * shown and off when hidden, so progress updates arrive only while the bar is visible.
     */
    private void setBottomContainerState(final boolean show) {
        mBottomContainer.clearAnimation();
        cancelBottomAnimation();
        mBottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300);
        mBottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }
        });
        mBottomAnimator.start();

        if (show) {
            PLog.d(getTag().toString(), "requestNotifyTimer...");
            // 请求开启更新进度
            requestNotifyTimer();
        } else {
            PLog.d(getTag().toString(), "requestStopTimer...");
            // 请求停止更新进度
            requestStopTimer();
        }
    }

    /**
     * Showing restarts the 5000 ms auto-hide; hiding removes any pending one.
     */
    private void setControllerState(boolean show) {
        if (show) {
            sendDelayHiddenMessage();
        } else {
            removeDelayHiddenMessage();
        }
        setTopContainerState(show);
        setBottomContainerState(show);
    }

    /**
     * Bottom bar visibility stands for the whole controller, since the top bar may be disabled;
     * during a fade-out it still reads VISIBLE, so a tap then hides again rather than showing.
     */
    private boolean isControllerShow() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    private void toggleController() {
        if (isControllerShow()) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    private void sendDelayHiddenMessage() {
        // Removing first restarts the countdown on every show instead of stacking messages.
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps are blocked while the completion cover is shown.
        if (!mGestureEnable) {
            return;
        }
        toggleController();
    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
        if (!mGestureEnable) {
            return;
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onEndGesture() {

    }

    private void setCurrTime(int time) {
        mCurrTime.setText(TimeUtil.getTime(mTimeFormat, time));
    }

    private void setTotalTime(int time) {
        mTotalTime.setText(TimeUtil.getTime(mTimeFormat, time));
    }

    private void setSeekProgress(int progress, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(progress);
        // The buffered position is the buffer percentage applied to the duration. Example: 50
        // percent of 200000 gives secondary progress 100000.
        setSecondProgress((int) (mBufferPercentage * 1.0f / 100.0f * duration));
    }

    private void setSecondProgress(int progress) {
        mSeekBar.setSecondaryProgress(progress);
    }

    @Override
    public void onTimerUpdate(int current, int duration, int bufferPercentage) {
        // Ignored while a seek is pending, so the thumb stays where the user let go.
        if (!mTimerUpdateProgressEnable) {
            return;
        }

        if (mTimeFormat == null) {
            mTimeFormat = TimeUtil.getFormat(duration);
        }
        // Stored before updateUI because setSeekProgress reads it for the secondary progress.
        mBufferPercentage = bufferPercentage;
        updateUI(current, duration);
    }

    private void updateUI(int current, int duration) {
        setSeekProgress(current, duration);
        setCurrTime(current);
        setTotalTime(duration);
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // data source set
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source resets the buffer, the time format and the bar to 0/0. It publishes
                // the source under "data_source" for the other receivers and the next reattach,
                // and shows its title.
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", dataSource);
                setTitle(dataSource);
                break;
            // seek finished or seek progress reset
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case -99015:
                mTimerUpdateProgressEnable = true;
                break;
            // player status changed: 4 = paused, 3 = started
            case OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE:
                int status = bundle.getInt("int_data");
                // Other status values leave both icons unchanged.
                if (status == 4) {
                    mStateIcon.setSelected(true);
                    playIcon.setVisibility(View.VISIBLE);
                } else if (status == 3) {
                    mStateIcon.setSelected(false);
                    playIcon.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // slide seek: current position and duration
            case -201:
                // A null bundle is ignored; the returned bundle is always null.
                if (bundle != null) {
                    int curr = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    updateUI(curr, duration);
                }
                break;
        }
        return null;
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public int getCoverLevel() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                // Back and screen-switch taps are only forwarded as receiver events; the cover
                // does not act on them itself.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.iv_play_icon:
            case R.id.cover_player_controller_image_view_play_state:
                // selected state icon means playback is paused
                boolean isPaused = mStateIcon.isSelected();
                if (isPaused) {
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                // The icons flip right after the request, without waiting for the player; a later
                // status change event sets them again.
                mStateIcon.setSelected(!isPaused);
                playIcon.setVisibility(!isPaused ? View.VISIBLE : View.GONE);
                break;
            case R.id.cover_player_controller_image_view_switch_screen:
                notifyReceiverEvent(-104, null);
                break;
        }
    }
}
