/*
 * Takes a View at construction, but keeps nothing from it and has no other members.
 */
package com.galmeto.kkcommon.share;

import android.view.View;

public class SharePopper {

	public SharePopper(View arg0) {
	}
}
