package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.view.View;

public class MenuDialog {

	public MenuDialog(Context arg0) {
	}

	public String addItem(int arg0, View.OnClickListener arg1) {
		return null;
	}

	public void dismiss() {
	}

	public void show(int arg0) {
	}
}
