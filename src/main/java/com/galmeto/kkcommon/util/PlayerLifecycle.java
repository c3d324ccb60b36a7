package com.galmeto.kkcommon.util;

import com.galmeto.meshow.room.UI.vert.mgr.ChatPanel;

public class PlayerLifecycle {

	private static int screenHeight;
	private static int viewHeight;

	public static void onNavigationBarHidden() {
	}

	public static void onNavigationBarShown() {
	}

	public static void register(ChatPanel arg0) {
	}

	public static void start() {
	}

	public static void stop() {
	}

	public static void unregister(ChatPanel arg0) {
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setViewHeight(int viewHeight) {
		PlayerLifecycle.viewHeight = viewHeight;
	}

	public static interface Listener {

		void beforeNewRoom();

		void destroy();

		boolean onBackPress(boolean arg0);

		void onKeyboardHidden();

		void onKeyboardShown(int arg0);

		void onNavBarHidden();

		void onNavBarShown();

		void onRoomClosed();

		void setFullScreen(boolean arg0);
	}

}
