package com.galmeto.kkcommon.util;

public class ParamSigner {

	public static String sign(Object arg0, String arg1) {
		return null;
	}
}
