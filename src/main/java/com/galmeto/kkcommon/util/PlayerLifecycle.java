package com.galmeto.kkcommon.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-wide events for the room's panels: registered listeners hear when the navigation bar shows
 * or hides. The room starts it when it opens and stops it (dropping every listener) when it closes.
 */
public class PlayerLifecycle {

	private static final List<Listener> listeners = new ArrayList<>();
	private static int screenHeight;
	private static boolean started;

	/** A room part that hears the room's events; it overrides the ones it reacts to. */
	public interface Listener {
		default void beforeNewRoom() {
		}

		default void destroy() {
		}

		default boolean onBackPress(boolean fromActivity) {
			return false;
		}

		default void onKeyboardHidden() {
		}

		default void onKeyboardShown(int height) {
		}

		default void onNavBarHidden() {
		}

		default void onNavBarShown() {
		}

		default void onRoomClosed() {
		}

		default void setFullScreen(boolean fullScreen) {
		}
	}

	public static synchronized void start() {
		started = true;
	}

	public static synchronized void stop() {
		started = false;
		listeners.clear();
	}

	public static synchronized void register(Listener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static synchronized void unregister(Listener listener) {
		listeners.remove(listener);
	}

	/** The room view's height, as last measured. */
	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setViewHeight(int viewHeight) {
		screenHeight = viewHeight;
	}

	public static void onNavigationBarHidden() {
		for (Listener listener : snapshot()) {
			listener.onNavBarHidden();
		}
	}

	public static void onNavigationBarShown() {
		for (Listener listener : snapshot()) {
			listener.onNavBarShown();
		}
	}

	private static synchronized List<Listener> snapshot() {
		return started ? new ArrayList<>(listeners) : new ArrayList<Listener>();
	}
}
