package com.galmeto.kkcommon.util;

import android.graphics.Bitmap;

public class FastBlur {

	public static void blur(Bitmap arg0, Object arg1) {
	}
}
