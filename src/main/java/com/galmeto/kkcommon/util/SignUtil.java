package com.galmeto.kkcommon.util;

import org.json.JSONObject;

public class SignUtil {

	public static String getSign(JSONObject arg0) {
		return null;
	}

	public static String sign(JSONObject arg0) {
		return null;
	}
}
