package com.galmeto.kkcommon.util;

import android.graphics.Bitmap;

public class CaptchaGenerator {

	private static CaptchaGenerator instance;
	private String code;

	public Bitmap createBitmap() {
		return null;
	}

	public static CaptchaGenerator getInstance() {
		if (instance == null) {
			instance = new CaptchaGenerator();
		}
		return instance;
	}

	public String getCode() {
		return code;
	}
}
