package com.galmeto.kkcommon.util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The "sv" signature of a request's JSON parameters: its keys (all but sv itself) sorted without
 * regard to case, written as key:value one after another, and hashed with MD5 - the same form
 * ParamSigner signs.
 */
public class SignUtil {

	public static String sign(JSONObject params) {
		List<String> keys = new ArrayList<>();
		Iterator<String> it = params.keys();
		while (it.hasNext()) {
			String key = it.next();
			if (!"sv".equals(key)) {
				keys.add(key);
			}
		}
		Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
		StringBuilder text = new StringBuilder();
		for (String key : keys) {
			text.append(key).append(':').append(params.opt(key));
		}
		return Md5Utils.md5Hex(text.toString());
	}

	public static String getSign(JSONObject params) {
		return sign(params);
	}
}
