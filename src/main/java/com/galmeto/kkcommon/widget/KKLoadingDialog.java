package com.galmeto.kkcommon.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK's waiting dialog: a spinner with an optional message.
 */
public class KKLoadingDialog extends ProgressDialog {

	public KKLoadingDialog(Context context) {
		super(context);
	}

	public KKLoadingDialog(Context context, int theme) {
		super(context, theme);
	}
}
