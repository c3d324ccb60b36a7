package com.galmeto.kkcommon.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.room.RoomBase;

/**
 * Shared room helpers: toasts, the account's forced exit and the dialogs that go with it.
 */
public class CommonUtil {

	/**
	 * Whether the push plugin of the given kind is installed; this build carries none.
	 */
	public static boolean checkPushPlugin(Context context, int kind) {
		return false;
	}

	public static void clearLoginState() {
		UserManager.getInstance().clearSession();
	}

	public static int getNetworkType(Context context) {
		return AppUtils.getNetworkType(context);
	}

	public static String getResString(int resId) {
		return ResourceUtil.getString(resId);
	}

	public static void goToRecharge(Object context, long roomId) {
		AppUtils.openPaymentMethodsForRoom((Context) context, roomId);
	}

	/**
	 * The account was signed in elsewhere: forget it and ask the user to sign in again.
	 */
	public static void handleAccountForceExit(Object context) {
		clearLoginState();
		AppUtils.startUserLogin((Context) context);
	}

	/**
	 * Tells the user why the room was closed; with finish set, the room closes when they confirm.
	 */
	public static Dialog showForceOutDialog(final RoomBase room, Object reason, String message, final boolean finish) {
		final Activity activity = room.getHostActivity();
		MessageDialog dialog = new MessageDialog.Builder(activity).setMessage(message)
				.setOkButton(R.string.kk_ok, new MessageDialog.DialogClickListener() {
					@Override
					public void onClick(MessageDialog d) {
						if (finish) {
							activity.finish();
						}
					}
				}).hideCancelButton().create();
		dialog.show();
		return dialog;
	}

	public static Dialog showMessageDialog(Object context, String message) {
		MessageDialog dialog = new MessageDialog.Builder((Context) context).setMessage(message)
				.setOkButton(R.string.kk_ok).hideCancelButton().create();
		dialog.show();
		return dialog;
	}

	public static void showTip(Context context, int resId) {
		AppUtils.showToastById(context, resId);
	}

	public static void showToast(Context context, int resId) {
		AppUtils.showToastById(context, resId);
	}

	public static void toast(int resId) {
		AppUtils.showToastRes(resId);
	}
}
