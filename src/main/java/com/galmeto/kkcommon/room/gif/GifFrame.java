package com.galmeto.kkcommon.room.gif;

import android.graphics.Bitmap;

public class GifFrame {

	public Bitmap bitmap;
	public int delay;
}
