package com.galmeto.kkcommon.util;

public class FileUtils {

	private static String versionCode;

	public static String getSystemProperty(String arg0) {
		return null;
	}

	public static String getVersionCode() {
		return versionCode;
	}
}
