package com.galmeto.kkcommon.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap (a few passes of a box blur on a quarter-size copy, which is then scaled back up)
 * and hands the result over on the calling thread.
 */
public class FastBlur {

	private static final int RADIUS = 4;
	private static final int PASSES = 3;

	public static void blur(Bitmap source, ValueCallback<Bitmap> callback) {
		callback.onResult(blur(source));
	}

	public static Bitmap blur(Bitmap source) {
		int w = Math.max(1, source.getWidth() / 4);
		int h = Math.max(1, source.getHeight() / 4);
		Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		for (int pass = 0; pass < PASSES; pass++) {
			boxBlur(pixels, temp, w, h, true);
			boxBlur(temp, pixels, w, h, false);
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return Bitmap.createScaledBitmap(out, source.getWidth(), source.getHeight(), true);
	}

	/** One box-blur pass along rows (horizontal) or columns. */
	private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
					int p = horizontal ? in[line * w + k] : in[k * w + line];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				int index = horizontal ? line * w + i : i * w + line;
				out[index] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
