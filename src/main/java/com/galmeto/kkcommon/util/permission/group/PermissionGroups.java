package com.galmeto.kkcommon.util.permission.group;

/**
 * Permissions asked for together.
 */
public class PermissionGroups {

	/** What the SDK needs at start: its files under /sdcard/appdata. */
	public static final String[] BASIC = {
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE"};
}
