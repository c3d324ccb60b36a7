package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.StoragePaths;

/**
 * Strings by id, and sizes from the 2x design scaled to this screen's density.
 */
public class ResUtil {

	public static String getString(int resId) {
		return ResourceUtil.getString(resId);
	}

	public static int scaleSize(int designPx) {
		return (int) (designPx * StoragePaths.density / 2f + 0.5f);
	}
}
