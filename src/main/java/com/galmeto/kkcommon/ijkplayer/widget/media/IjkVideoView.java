/*
 * Plays a stream in a SurfaceView that the view adds to itself, using a KkIjkMediaPlayer that
 * initVideo creates on demand and publishes through MediaPlayerService. setVideoPath resets the
 * player, sets the source and prepares it asynchronously; the prepared callback starts playback
 * itself. The playing and prepared flags follow the player's state and gate start and pause.
 * Surface callbacks attach and detach the player's display as the surface comes and goes. release
 * and destroy drop the player and, if asked, the surface, while the mute choice in liveVoiceOn
 * carries over to the next player.
 */
package com.galmeto.kkcommon.ijkplayer.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmeto.kkcommon.ijkplayer.services.MediaPlayerService;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.video.VideoType;

import java.io.IOException;

import tv.danmaku.kkijk.media.player.KkIjkMediaPlayer;

/**
 * The room's video view: a surface with the live player behind it. A path starts playback as soon
 * as the stream is prepared; the listener hears about loading, errors, pauses and the stream's
 * orientation (1 portrait, 2 landscape).
 */
public class IjkVideoView extends FrameLayout {

	private static final String TAG = "IjkVideoView";

	private SurfaceView surfaceView;
	private KkIjkMediaPlayer player;
	private String videoPath;
	/**
	 * True from the prepared callback or start() until pause, an error, a reset or a release;
	 * pause() acts only while it is set.
	 */
	private boolean playing;
	/**
	 * Set only by the prepared callback; start() refuses to run until it is true.
	 */
	private boolean prepared;
	/**
	 * Kept apart from the player so that a player created later starts with the same volume.
	 */
	private boolean liveVoiceOn = true;
	/**
	 * Overrides the band height for TYPE_VERT_GAME in setAudioOption when positive.
	 */
	private int gameHeight;
	private VideoViewListener videoViewListener;

	public IjkVideoView(Context context) {
		super(context);
	}

	public IjkVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Callbacks arrive from the player's listeners; every call site checks for a null listener
	 * first.
	 */
	public interface VideoViewListener {
		void onLoadingPercent(int percent);

		void onVideoError();

		void onVideoOrientation(int orientation);

		void onVideoPaused();

		void onVideoPrepared();
	}

	public void setVideoViewListener(VideoViewListener videoViewListener) {
		this.videoViewListener = videoViewListener;
	}

	/**
	 * Makes the surface and the player; playback waits for setVideoPath.
	 */
	public void initVideo() {
		// Guarded so that after release(true) the kept surface is reused instead of a second one
		// being added.
		if (surfaceView == null) {
			addSurface();
		}
		if (player == null) {
			player = new KkIjkMediaPlayer();
			player.setScreenOnWhilePlaying(true);
			// Applies an earlier closeLiveVoice to the new player.
			if (!liveVoiceOn) player.setVolume(0f, 0f);
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// Prepared is set before start so that start() calls made from onVideoPrepared
					// are accepted.
					prepared = true;
					mp.start();
					playing = true;
					if (videoViewListener != null) videoViewListener.onVideoPrepared();
				}
			});
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					playing = false;
					prepared = false;
					Logger.error(TAG, "play error " + what + "/" + extra);
					if (videoViewListener != null) videoViewListener.onVideoError();
					// Returning true reports the error as handled to the player.
					return true;
				}
			});
			player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					if (videoViewListener != null) videoViewListener.onLoadingPercent(percent);
				}
			});
			player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					// Zero sizes are skipped; for example 1280x720 gives 2 (landscape) and
					// 720x1280 gives 1, and a square frame gives 1.
					if (videoViewListener != null && width > 0 && height > 0) {
						videoViewListener.onVideoOrientation(width > height ? 2 : 1);
					}
				}
			});
			// If the surface already exists, no surfaceCreated callback will come, so the display
			// is attached here.
			if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
				player.setDisplay(surfaceView.getHolder());
			}
			// Published so that other code can reach the live player; release clears it again.
			MediaPlayerService.setMediaPlayer(player);
		}
	}

	private void addSurface() {
		surfaceView = new SurfaceView(getContext());
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (player != null) player.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (player != null) player.setDisplay(null);
			}
		});
		addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Plays the stream at path, replacing whatever was playing.
	 */
	public void setVideoPath(String path) {
		videoPath = path;
		initVideo();
		try {
			// The player is reset first because a data source can only be set on an idle player;
			// the flags are cleared so start() waits for the new prepare.
			player.reset();
			playing = false;
			prepared = false;
			player.setDataSource(path);
			player.prepareAsync();
		} catch (IOException | RuntimeException e) {
			Logger.error(TAG, "cannot play " + path, e);
			if (videoViewListener != null) videoViewListener.onVideoError();
		}
	}

	public void start() {
		if (player != null && videoPath != null && prepared) {
			player.start();
			playing = true;
		}
	}

	public void pause() {
		if (player != null && playing) {
			player.pause();
			playing = false;
			if (videoViewListener != null) videoViewListener.onVideoPaused();
		}
	}

	/** Pauses for the background; start() picks the same stream up again. */
	public void hangUp() {
		pause();
	}

	public boolean isPlaying() {
		return playing;
	}

	public void stopPlayback() {
		if (player != null) {
			// The player object is kept, so a later setVideoPath can reuse it.
			player.reset();
		}
		playing = false;
		prepared = false;
	}

	/** Forgets the stream; the next setVideoPath starts afresh. */
	public void resetSource() {
		stopPlayback();
		videoPath = null;
	}

	/** Gives the video a new surface, for a view that was moved or resized. */
	public void resetView() {
		if (surfaceView != null) {
			removeView(surfaceView);
		}
		// The new surface attaches the player through its surfaceCreated callback.
		addSurface();
	}

	/**
	 * Ends the player. With keepView false the surface goes too.
	 */
	public void release(boolean keepView) {
		if (player != null) {
			player.release();
			player = null;
			MediaPlayerService.setMediaPlayer(null);
		}
		playing = false;
		prepared = false;
		// With keepView true the surface stays, and the next initVideo reuses it.
		if (!keepView && surfaceView != null) {
			removeView(surfaceView);
			surfaceView = null;
		}
	}

	public void destroy() {
		release(false);
		// Clearing the path also stops start() from resuming until a new path is set.
		videoPath = null;
	}

	/** Takes the view out of its parent, leaving the player as it is. */
	public void detach() {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			// The player keeps running while the view is out of the hierarchy.
			parent.removeView(this);
		}
	}

	public void setSurfaceVisible(boolean visible) {
		if (surfaceView != null) {
			surfaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sizes the surface for the layout: the full view, or the band a type gives when enabled.
	 */
	public void setAudioOption(VideoType type, boolean enabled) {
		if (surfaceView == null || type == null) {
			return;
		}
		// For TYPE_VERT_GAME with gameHeight 600 the band is 600; with gameHeight 0 it falls back
		// to type.height.
		int height = type == VideoType.TYPE_VERT_GAME && gameHeight > 0 ? gameHeight : type.height;
		// Disabled, or a height of 0 or less, makes the surface fill the view.
		LayoutParams params = enabled && height > 0
				? new LayoutParams(LayoutParams.MATCH_PARENT, height)
				: new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surfaceView.setLayoutParams(params);
	}

	public void setGameHeight(int gameHeight) {
		this.gameHeight = gameHeight;
	}

	public boolean isLiveVoiceOn() {
		return liveVoiceOn;
	}

	public void openLiveVoice() {
		liveVoiceOn = true;
		if (player != null) player.setVolume(1f, 1f);
	}

	public void closeLiveVoice() {
		liveVoiceOn = false;
		if (player != null) player.setVolume(0f, 0f);
	}
}
