package com.galmeto.kkcommon.util;

import android.app.Dialog;
import android.content.Context;
import com.galmeto.kkcommon.room.RoomBase;

public class CommonUtil {

	public static boolean checkPushPlugin(Context arg0, int arg1) {
		return false;
	}

	public static void clearLoginState() {
	}

	public static int getNetworkType(Context arg0) {
		return 0;
	}

	public String getResString(int arg0) {
		return null;
	}

	public static void goToRecharge(Object arg0, long arg1) {
	}

	public static void handleAccountForceExit(Object arg0) {
	}

	public Dialog showForceOutDialog(RoomBase arg0, Object arg1, String arg2, boolean arg3) {
		return null;
	}

	public Dialog showMessageDialog(Object arg0, String arg1) {
		return null;
	}

	public static void showTip(Context arg0, int arg1) {
	}

	public static void showToast(Context arg0, int arg1) {
	}

	public static void toast(int arg0) {
	}
}
