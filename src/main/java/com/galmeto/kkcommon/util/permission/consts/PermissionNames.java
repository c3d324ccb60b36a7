package com.galmeto.kkcommon.util.permission.consts;

public class PermissionNames {

	public static String AUDIO;
	public static String MIC;
}
