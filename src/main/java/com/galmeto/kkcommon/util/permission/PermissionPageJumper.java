package com.galmeto.kkcommon.util.permission;

import android.app.Activity;

public class PermissionPageJumper {

	public static void jump(Activity arg0, boolean arg1) {
	}
}
