/*
 * Pairs a decoded Bitmap with an int delay value, with no methods or checks.
 */
package com.galmeto.kkcommon.room.gif;

import android.graphics.Bitmap;

public class GifFrame {

	public int delay;
	public Bitmap bitmap;
}
