package com.galmeto.kkcommon.dialog;

import android.content.Context;
import android.widget.PopupWindow;

public class DialogHolder {

	private String current;
	private int gravity;
	private PopupWindow.OnDismissListener onDismissListener;
	private boolean showing;

	public void add(Object arg0) {
	}

	public void dismiss() {
	}

	public void show(Object arg0, String arg1, Context arg2) {
	}

	public String getCurrent() {
		return current;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	public boolean isShowing() {
		return showing;
	}
}
