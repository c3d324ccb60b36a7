/*
 * No-op callbacks that ApngDrawable calls when playback starts and ends.
 */
package com.galmeto.kkcommon.util.apng.listener;

import com.galmeto.kkcommon.util.apng.ApngDrawable;

public class ApngPlayAdapter {

	public void onAnimationEnd(ApngDrawable arg0) {
	}

	public void onAnimationStart(ApngDrawable arg0) {
	}
}
