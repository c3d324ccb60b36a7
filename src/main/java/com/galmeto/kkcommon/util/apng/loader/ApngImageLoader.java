package com.galmeto.kkcommon.util.apng.loader;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image loader for animated PNGs: Universal Image Loader's, as its own instance, so that its
 * disk cache holds the downloaded .png files that ApngDrawable decodes frame by frame.
 */
public class ApngImageLoader extends ImageLoader {

	private static volatile ApngImageLoader instance;

	protected ApngImageLoader() {
	}

	public static ApngImageLoader getInstance() {
		if (instance == null) {
			synchronized (ApngImageLoader.class) {
				if (instance == null) {
					instance = new ApngImageLoader();
				}
			}
		}
		return instance;
	}
}
