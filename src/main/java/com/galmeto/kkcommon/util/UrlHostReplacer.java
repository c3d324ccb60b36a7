package com.galmeto.kkcommon.util;

public class UrlHostReplacer {

	public static String replaceHost(String arg0, String arg1, boolean arg2) {
		return null;
	}
}
