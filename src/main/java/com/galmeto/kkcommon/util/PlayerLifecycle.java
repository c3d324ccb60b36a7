package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI;
import java.util.ArrayList;
import vert.mgr.ChatPanel;

public class PlayerLifecycle {

	private static int screenHeight;
	private static int viewHeight;

	public static void onNavigationBarHidden() {
	}

	public static void onNavigationBarShown() {
	}

	public static void register(UI.ChatPanel arg0) {
	}

	public static void start() {
	}

	public static void stop() {
	}

	public static void unregister(UI.ChatPanel arg0) {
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

		void onClose();

		void onConfigChanged(int arg0);

		void onEnter();

		void onEnterLandscape();

		void onEnterPortrait();

		void onExit();

		void onFocusChange(boolean arg0, long arg1);

		void onHide2();

		void onKeyboardHidden();

		void onKeyboardShown(int arg0);

		void onMemberSync(long arg0, ArrayList<Long> arg1, ArrayList<Long> arg2);

		void onMuteToggle(boolean arg0);

		void onNavBarHidden();

		void onNavBarShown();

		void onOpen();

		void onPanelToggle(boolean arg0);

		void onRoomClosed();

		void onRoomInfo(RoomInfo arg0);

		void onRoomSwitched(long arg0);

		void onRoomTypeChange(int arg0);

		void onSeatChange(long arg0, int arg1);

		void onSeatLock(long arg0, int arg1);

		void onSeatUnlock(long arg0, int arg1);

		void onSendNotice(String arg0);

		void onSendText(String arg0);

		void onShow();

		void onStatusChange(int arg0);

		void setFullScreen(boolean arg0);
	}

}
