package com.galmeto.kkcommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class MenuDialog extends Dialog {

	public MenuDialog(Context context) {
		super(context);
	}

	public String addItem(int arg0, View.OnClickListener arg1) {
		return null;
	}
}
