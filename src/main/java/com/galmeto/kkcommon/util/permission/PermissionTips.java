package com.galmeto.kkcommon.util.permission;

public class PermissionTips {

	public static String buildTip(String[] arg0) {
		return null;
	}
}
