package com.galmeto.kkcommon.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK's waiting dialog: a spinner with an optional message.
 */
public class LoadingDialog2 extends ProgressDialog {

	public LoadingDialog2(Context context) {
		super(context);
	}

	public LoadingDialog2(Context context, int theme) {
		super(context, theme);
	}
}
