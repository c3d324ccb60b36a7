package com.galmeto.kkcommon.util;

/**
 * Signs a request's "key:value" string: the MD5 of the string with its last value appended.
 */
public class ParamSigner {

	public static String sign(String keyValues, String lastValue) {
		return Md5Utils.md5Hex(keyValues + lastValue);
	}
}
