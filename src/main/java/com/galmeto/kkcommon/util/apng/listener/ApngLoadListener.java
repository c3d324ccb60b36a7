package com.galmeto.kkcommon.util.apng.listener;

import com.galmeto.kkcommon.util.apng.ApngDrawable;

/**
 * Hears that ApngLoader has read an animated PNG; override what you need.
 */
public class ApngLoadListener {

	public void onLoaded(ApngDrawable drawable) {
	}
}
