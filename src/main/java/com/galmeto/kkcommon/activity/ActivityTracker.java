package com.galmeto.kkcommon.activity;

public class ActivityTracker extends android.content.ContextWrapper {

	public static interface ActivityCallback {
	}
}
