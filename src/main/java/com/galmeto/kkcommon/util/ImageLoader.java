package com.galmeto.kkcommon.util;

import android.content.Context;
import android.widget.ImageView;

import com.galmeto.kkcommon.GlideApp;

/**
 * Loads an image URL into a view as a centre-cropped square of the given side in pixels.
 */
public class ImageLoader {

	public static void loadSquare(Context context, int size, String url, ImageView view) {
		GlideApp.with(context).load(url).override(size, size).centerCrop().into(view);
	}
}
