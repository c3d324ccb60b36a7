// Stands in for PlayerBase's RelationAssist: plays a DataSource with android.media.MediaPlayer under its covers.
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RelationAssist {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    public static final int ERROR_EVENT_COMMON = -88011;

    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private DataSource dataSource;
    private int state = STATE_IDLE;
    private boolean startWhenPrepared;
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;
    private boolean timerOn;
    private ReceiverGroup receiverGroup;
    private OnPlayerEventListener onPlayerEventListener;
    private OnReceiverEventListener onReceiverEventListener;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (!timerOn) {
                return;
            }
            if (isInPlaybackState()) {
                int current = player.getCurrentPosition();
                int duration = player.getDuration();
                for (BaseCover cover : covers()) {
                    if (cover instanceof OnTimerUpdateListener) {
                        ((OnTimerUpdateListener) cover).onTimerUpdate(current, duration, bufferPercentage);
                    }
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private final OnReceiverEventListener fromCovers = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            switch (eventCode) {
                case ReceiverGroup.REQUEST_PAUSE:
                    pause();
                    break;
                case ReceiverGroup.REQUEST_RESUME:
                    resume();
                    break;
                case ReceiverGroup.REQUEST_REPLAY:
                    replay();
                    break;
                case ReceiverGroup.REQUEST_SEEK:
                    if (bundle != null) {
                        seekTo(bundle.getInt(OnPlayerEventListener.KEY_INT_DATA));
                    }
                    break;
                case ReceiverGroup.REQUEST_NOTIFY_TIMER:
                    timerOn = true;
                    handler.removeCallbacks(timer);
                    handler.post(timer);
                    break;
                case ReceiverGroup.REQUEST_STOP_TIMER:
                    timerOn = false;
                    handler.removeCallbacks(timer);
                    break;
                default:
                    if (onReceiverEventListener != null) {
                        onReceiverEventListener.onReceiverEvent(eventCode, bundle);
                    }
            }
        }
    };

    public RelationAssist(Context context) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureCovers()) {
                    l.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener l : gestureCovers()) {
                    l.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureCovers()) {
                    l.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : gestureCovers()) {
                    l.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
        container = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                boolean handled = detector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    for (OnTouchGestureListener l : gestureCovers()) {
                        l.onEndGesture();
                    }
                }
                return handled;
            }
        };
        container.setBackgroundColor(0xFF000000);
        SurfaceView surfaceView = new SurfaceView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // keeps the video's aspect ratio inside the container
                if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    } else {
                        width = height * videoWidth / videoHeight;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        container.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    private List<BaseCover> covers() {
        return receiverGroup == null ? new ArrayList<BaseCover>() : new ArrayList<>(receiverGroup.getReceivers());
    }

    private List<OnTouchGestureListener> gestureCovers() {
        List<OnTouchGestureListener> list = new ArrayList<>();
        for (BaseCover cover : covers()) {
            if (cover instanceof OnTouchGestureListener) {
                list.add((OnTouchGestureListener) cover);
            }
        }
        return list;
    }

    /** Lays the group's covers over the video, lowest level first. */
    public void setReceiverGroup(ReceiverGroup group) {
        for (BaseCover cover : covers()) {
            container.removeView(cover.getView());
        }
        receiverGroup = group;
        if (group == null) {
            return;
        }
        group.setOnReceiverEventListener(fromCovers);
        List<BaseCover> sorted = covers();
        Collections.sort(sorted, new Comparator<BaseCover>() {
            @Override
            public int compare(BaseCover a, BaseCover b) {
                return a.getCoverLevel() - b.getCoverLevel();
            }
        });
        for (BaseCover cover : sorted) {
            container.addView(cover.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    /** Moves the video view, with its covers, into the given container. */
    public void attachContainer(ViewGroup parent) {
        if (container.getParent() == parent) {
            return;
        }
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        releasePlayer();
        this.dataSource = dataSource;
        bufferPercentage = 0;
        videoWidth = 0;
        videoHeight = 0;
        startWhenPrepared = false;
        Bundle bundle = BundlePool.obtain();
        bundle.putSerializable(OnPlayerEventListener.KEY_SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparing only changes the state here. PlayerBase's system-player decoder also
                // sends a prepared event, which covers and the player listener never get from this
                // stub.
                setState(STATE_PREPARED);
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETE);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onPlayerError(what, extra);
                return true;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Of the player's info, only buffering end becomes an event. PlayerBase's
                // system-player decoder also sends buffering start and video render start.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                }
                return false;
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // A size change only relayouts the surface to the new aspect ratio. PlayerBase
                // also sends a video size change event, which is not sent here.
                videoWidth = width;
                videoHeight = height;
                container.requestLayout();
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(dataSource.getData());
            setState(STATE_INITIALIZED);
            player.prepareAsync();
        } catch (Exception e) {
            onPlayerError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void onPlayerError(int what, int extra) {
        setState(STATE_ERROR);
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", what);
        bundle.putInt("int_arg2", extra);
        for (BaseCover cover : covers()) {
            cover.onErrorEvent(ERROR_EVENT_COMMON, bundle);
        }
    }

    /** Starts the set source, at once or as soon as it is prepared. */
    public void play() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            start();
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = true;
        } else if (dataSource != null && (state == STATE_STOPPED || state == STATE_ERROR)) {
            setDataSource(dataSource);
            startWhenPrepared = true;
        }
    }

    private void start() {
        player.start();
        setState(STATE_STARTED);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STATE_STARTED) {
            player.pause();
            setState(STATE_PAUSED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        // A resume from pause goes through start, so listeners see the start event. PlayerBase
        // sends a separate resume event instead.
        if (state == STATE_PAUSED || state == STATE_PREPARED) {
            start();
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = true;
        }
    }

    private void replay() {
        if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            player.seekTo(0);
            start();
        } else {
            play();
        }
    }

    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            player.seekTo(msc);
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (isInPlaybackState()) {
            // Stopping sends only the state change. PlayerBase also sends a stop event.
            player.stop();
            setState(STATE_STOPPED);
        }
    }

    public void destroy() {
        timerOn = false;
        handler.removeCallbacks(timer);
        releasePlayer();
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    public boolean isInPlaybackState() {
        return player != null && (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE);
    }

    public int getState() {
        return state;
    }

    private void setState(int newState) {
        state = newState;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(OnPlayerEventListener.KEY_INT_DATA, newState);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseCover cover : covers()) {
            cover.onPlayerEvent(eventCode, bundle);
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }
}
