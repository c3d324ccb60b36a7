package com.galmeto.kkcommon.util;

public class StatisticsUtil {

	public static void onEvent(Object arg0, String arg1, String arg2) {
	}

	public static void report(Object arg0, Object arg1, String arg2, String arg3) {
	}
}
