package com.galmeto.kkcommon.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

	public static void loadSquare(Context arg0, int arg1, Object arg2, ImageView arg3) {
	}
}
