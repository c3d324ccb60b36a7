package com.galmeto.kkcommon.util;

public class Md5Utils {

	public static String md5Hex(String arg0) {
		return null;
	}
}
