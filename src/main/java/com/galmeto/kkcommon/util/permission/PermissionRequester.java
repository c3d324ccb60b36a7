package com.galmeto.kkcommon.util.permission;

import android.app.Activity;

public class PermissionRequester {

	public static String with(Activity arg0) {
		return null;
	}
}
