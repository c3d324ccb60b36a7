/*
 * Built from a View, but the constructor ignores its argument and the class keeps no state.
 */
package com.galmeto.kkcommon.share;

import android.view.View;

public class ShareHelper {

	public ShareHelper(View arg0) {
	}
}
