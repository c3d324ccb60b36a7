package com.galmeto.kkcommon;

import android.support.v4.app.FragmentActivity;

import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * The room screen as its fragments and controllers see it. T is the presenter type that the room
 * hands its fragments' events to. The landscape/portrait and video calls map onto the room's own
 * mode and video switches; landscape turns the screen with it, portrait turns it back.
 */
public abstract class CommonRoom<T> extends FragmentActivity {

	public abstract long getRoomId();

	public abstract RoomInfo getRoomInfo();

	public abstract int getRoomSource();

	public abstract int getScreenType();

	public abstract int getStatusBarColor();

	public abstract int getVideoViewId();

	public abstract int getRoomMode();

	public abstract int getRoomFlag();

	public abstract void goFinish();

	public abstract void enterFullScreen();

	public abstract void exitFullScreen();

	public abstract void onVertGameHeight(int height);

	public abstract void refreshLayout();

	public abstract void resumeSocket();

	public abstract void showDefaultRoomMode();

	public abstract void showAlternateRoomMode();

	public abstract void showVideo();

	public abstract void hideVideo();

	public void enableVideo() {
		showVideo();
	}

	public void disableVideo() {
		hideVideo();
	}

	public void showLandscapeView() {
		enterFullScreen();
		showAlternateRoomMode();
	}

	public void hideLandscapeView() {
		refreshLayout();
	}

	public void showPortraitView() {
		exitFullScreen();
		showDefaultRoomMode();
	}

	public void hidePortraitView() {
		refreshLayout();
	}

	/**
	 * Switches to the alternate (landscape) mode after delay milliseconds.
	 */
	public void setRoomMode(int delay) {
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					showAlternateRoomMode();
				}
			}
		}, delay);
	}

	public void resetRoomMode() {
		showDefaultRoomMode();
	}
}
