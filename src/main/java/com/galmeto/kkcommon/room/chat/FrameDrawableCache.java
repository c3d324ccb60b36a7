package com.galmeto.kkcommon.room.chat;

import android.graphics.drawable.BitmapDrawable;

import com.galmeto.kkcommon.util.cache.SizedCache;

import java.util.ArrayList;

/**
 * The scaled frames of animated emoticons, by URI, shared by every span that shows one; the 20
 * most recently used are kept.
 */
public class FrameDrawableCache {

	private static FrameDrawableCache instance;
	private final SizedCache<String, ArrayList<BitmapDrawable>> cache = new SizedCache<>(20);

	public static synchronized FrameDrawableCache getInstance() {
		if (instance == null) {
			instance = new FrameDrawableCache();
		}
		return instance;
	}

	public ArrayList<BitmapDrawable> get(String uri) {
		return cache.get(uri);
	}

	public void put(String uri, ArrayList<BitmapDrawable> frames) {
		cache.put(uri, frames);
	}
}
