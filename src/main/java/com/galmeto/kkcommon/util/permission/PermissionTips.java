package com.galmeto.kkcommon.util.permission;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The text that tells the user which permissions a feature still needs; empty when none of them
 * is one the app explains.
 */
public class PermissionTips {

	public static String buildTip(String[] permissions) {
		Set<String> names = new LinkedHashSet<>();
		if (permissions != null) {
			for (String permission : permissions) {
				String name = describe(permission);
				if (name != null) {
					names.add(name);
				}
			}
		}
		return names.isEmpty() ? "" : "Please allow: " + TextUtils.join(", ", names);
	}

	private static String describe(String permission) {
		if (permission == null) {
			return null;
		}
		if (permission.endsWith("RECORD_AUDIO")) {
			return "microphone";
		}
		if (permission.endsWith("CAMERA")) {
			return "camera";
		}
		if (permission.endsWith("EXTERNAL_STORAGE")) {
			return "storage";
		}
		if (permission.endsWith("READ_PHONE_STATE")) {
			return "phone";
		}
		if (permission.contains("LOCATION")) {
			return "location";
		}
		return null;
	}
}
