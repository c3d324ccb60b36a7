package com.galmeto.kkcommon.util.permission.consts;

/**
 * The permissions the room asks for by name.
 */
public class PermissionNames {

	public static final String AUDIO = "android.permission.MODIFY_AUDIO_SETTINGS";
	public static final String MIC = "android.permission.RECORD_AUDIO";
}
