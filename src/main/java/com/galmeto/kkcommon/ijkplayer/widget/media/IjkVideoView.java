package com.galmeto.kkcommon.ijkplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galmeto.kkcommon.video.VideoType;

public class IjkVideoView extends FrameLayout {

	private int gameHeight;
	private boolean liveVoiceOn;
	private boolean playing;
	private boolean surfaceVisible;
	private String videoPath;
	private IjkVideoView.VideoViewListener videoViewListener;

	public IjkVideoView(Context context) {
		super(context);
	}

	public IjkVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void closeLiveVoice() {
	}

	public void destroy() {
	}

	public void detach() {
	}

	public void hangUp() {
	}

	public void initVideo() {
	}

	public void openLiveVoice() {
	}

	public void pause() {
	}

	public void release(boolean arg0) {
	}

	public void resetSource() {
	}

	public void resetView() {
	}

	public void setAudioOption(VideoType arg0, boolean arg1) {
	}

	public void start() {
	}

	public void stopPlayback() {
	}

	public void setGameHeight(int gameHeight) {
		this.gameHeight = gameHeight;
	}

	public boolean isLiveVoiceOn() {
		return liveVoiceOn;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setSurfaceVisible(boolean surfaceVisible) {
		this.surfaceVisible = surfaceVisible;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public void setVideoViewListener(IjkVideoView.VideoViewListener videoViewListener) {
		this.videoViewListener = videoViewListener;
	}

	public static interface VideoViewListener {

		void onLoadingPercent(int arg0);

		void onVideoError();

		void onVideoOrientation(int arg0);

		void onVideoPaused();

		void onVideoPrepared();
	}

}
