package com.galmeto.kkcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.galmeto.kkcommon.GlideApp;

/**
 * Plays frames on an ImageView, each for its duration. A frame is a drawable id (Integer) or an
 * image URL (String); subclasses may draw frames their own way in showFrame. With a loop count the
 * animation stops after that many loops; otherwise it runs until stopped. The listener hears of
 * each finished loop and of a reset.
 */
public class FrameAnimation<T> {

	public interface FrameListener {
		void onLoopComplete();

		void onReset();
	}

	private final ImageView imageView;
	private final T[] frames;
	private final int[] durations;
	private final int loops;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private FrameListener listener;
	private int index;
	private int loopsDone;
	private boolean running;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			showFrame(imageView, frames[index]);
			int duration = durations[Math.min(index, durations.length - 1)];
			index++;
			if (index >= frames.length) {
				index = 0;
				loopsDone++;
				if (listener != null) {
					listener.onLoopComplete();
				}
				if (loops > 0 && loopsDone >= loops) {
					running = false;
					return;
				}
			}
			handler.postDelayed(this, duration);
		}
	};

	public FrameAnimation(ImageView imageView, T[] frames, int frameDuration) {
		this(imageView, frames, new int[]{frameDuration}, 0);
	}

	public FrameAnimation(ImageView imageView, T[] frames, int[] frameDurations) {
		this(imageView, frames, frameDurations, 0);
	}

	public FrameAnimation(ImageView imageView, T[] frames, int frameDuration, int loops) {
		this(imageView, frames, new int[]{frameDuration}, loops);
	}

	private FrameAnimation(ImageView imageView, T[] frames, int[] durations, int loops) {
		this.imageView = imageView;
		this.frames = frames;
		this.durations = durations;
		this.loops = loops;
	}

	protected void showFrame(ImageView image, T frame) {
		if (image == null || frame == null) {
			return;
		}
		if (frame instanceof Integer) {
			image.setImageResource((Integer) frame);
		} else {
			GlideApp.with(image.getContext()).load(frame.toString()).into(image);
		}
	}

	public void setListener(FrameListener listener) {
		this.listener = listener;
	}

	public void start() {
		if (running || frames == null || frames.length == 0) {
			return;
		}
		running = true;
		handler.post(step);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(step);
	}

	/** Stops and goes back to the first frame. */
	public void reset() {
		stop();
		index = 0;
		loopsDone = 0;
		if (listener != null) {
			listener.onReset();
		}
	}

	public void release() {
		stop();
		listener = null;
	}

	public boolean isRunning() {
		return running;
	}

	public int getFrameCount() {
		return frames == null ? 0 : frames.length;
	}
}
