/*
 * Exposes one static Context through getContext to any caller.
 */
package com.galmeto.kkcommon;

import android.content.Context;

public class KKCommon {

	private static Context context;

	public static Context getContext() {
		return context;
	}
}
