package com.galmeto.kkcommon.room.chat;

import android.graphics.drawable.BitmapDrawable;
import java.util.ArrayList;

public class FrameDrawableCache {

	private static FrameDrawableCache instance;

	public ArrayList<BitmapDrawable> get(String arg0) {
		return null;
	}

	public static FrameDrawableCache getInstance() {
		if (instance == null) {
			instance = new FrameDrawableCache();
		}
		return instance;
	}

	public void put(String arg0, ArrayList<BitmapDrawable> arg1) {
	}
}
