package com.galmeto.kkcommon.util.apng.loader;

import android.widget.ImageView;
import com.galmeto.kkcommon.room.chat.ApngEmoSpan;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ApngImageLoader {

	private static ApngImageLoader instance;
	private String diskCache;

	public void displayImage(String arg0, ImageView arg1, DisplayImageOptions arg2, ApngEmoSpan arg3) {
	}

	public static ApngImageLoader getInstance() {
		if (instance == null) {
			instance = new ApngImageLoader();
		}
		return instance;
	}

	public void init(ImageLoaderConfiguration arg0) {
	}

	public String getDiskCache() {
		return diskCache;
	}
}
