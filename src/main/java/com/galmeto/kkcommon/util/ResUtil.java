package com.galmeto.kkcommon.util;

public class ResUtil {

	public static String getString(int arg0) {
		return null;
	}

	public static int scaleSize(int arg0) {
		return 0;
	}
}
