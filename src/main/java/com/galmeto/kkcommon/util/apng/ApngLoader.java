package com.galmeto.kkcommon.util.apng;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.galmeto.kkcommon.util.apng.listener.ApngLoadListener;
import com.galmeto.kkcommon.util.apng.listener.ApngPlayAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads animated PNG files ("file://" URIs) into ApngDrawables on a worker thread and hands them
 * over on the main thread.
 */
public class ApngLoader {

	private static ApngLoader instance;
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static ApngLoader getInstance() {
		if (instance == null) {
			instance = new ApngLoader();
		}
		return instance;
	}

	/**
	 * Reads the file and gives the drawable to the listener, which shows it; with autoPlay it then
	 * starts.
	 */
	public void load(String uri, final ImageView view, final ApngLoader.Options options, final ApngLoadListener listener) {
		decode(uri, view, options, new Ready() {
			@Override
			public void onReady(ApngDrawable drawable) {
				if (listener != null) {
					listener.onLoaded(drawable);
				}
				if (options.autoPlay) {
					drawable.start();
				}
			}
		});
	}

	/** Reads the file, shows it in the view and, with autoPlay, plays it, telling the adapter. */
	public void loadImage(String uri, final ImageView view, final PlayConfig config, final ApngPlayAdapter listener) {
		decode(uri, view, config, new Ready() {
			@Override
			public void onReady(ApngDrawable drawable) {
				drawable.setPlayListener(listener);
				view.setImageDrawable(drawable);
				if (config.autoPlay) {
					drawable.start();
				}
			}
		});
	}

	private interface Ready {
		void onReady(ApngDrawable drawable);
	}

	private void decode(String uri, final ImageView view, final Options options, final Ready ready) {
		final ApngDrawable drawable = new ApngDrawable(view.getContext(), null, Uri.parse(uri), true);
		drawable.setNumPlays(options.numPlays, options.showLastFrame);
		worker.execute(new Runnable() {
			@Override
			public void run() {
				drawable.prepare();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!drawable.getFrames().isEmpty()) {
							ready.onReady(drawable);
						}
					}
				});
			}
		});
	}

	/**
	 * How a drawable plays: numPlays times (0 for ever), at once when loaded or not, and resting on
	 * its last frame or its first when done.
	 */
	public static class Options {

		final int numPlays;
		final boolean autoPlay;
		final boolean showLastFrame;

		public Options(int numPlays, boolean autoPlay, boolean showLastFrame) {
			this.numPlays = numPlays;
			this.autoPlay = autoPlay;
			this.showLastFrame = showLastFrame;
		}
	}

	public static class PlayConfig extends Options {

		public PlayConfig(int numPlays, boolean autoPlay, boolean showLastFrame) {
			super(numPlays, autoPlay, showLastFrame);
		}
	}

}
