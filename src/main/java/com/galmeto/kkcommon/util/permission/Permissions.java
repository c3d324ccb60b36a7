package com.galmeto.kkcommon.util.permission;

public class Permissions {

	public static String with(Object arg0) {
		return null;
	}
}
