package com.galmeto.kkcommon.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where the user can grant what was refused.
 */
public class PermissionPageJumper {

	public static void jump(Activity activity, boolean finishAfter) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivity(intent);
		if (finishAfter) {
			activity.finish();
		}
	}
}
