/*
 * Holds only OnScreenShowListener, a one-method callback that takes a boolean.
 */
package com.galmeto.kkcommon.util;

public class ScreenSlideHelper {

	public static interface OnScreenShowListener {

		void onScreenShow(boolean arg0);
	}

}
