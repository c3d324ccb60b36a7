package com.galmeto.kkcommon.util;

import android.widget.ImageView;

public class FrameAnimation {

	private int frameCount;
	private boolean running;

	public void showFrame(ImageView arg0, Integer arg1) {
	}

	public void reset() {
	}

	public void start() {
	}

	public void stop() {
	}

	public int getFrameCount() {
		return frameCount;
	}

	public boolean isRunning() {
		return running;
	}

	public static interface FrameListener {

		void onLoopComplete();

		void onReset();
	}

}
