package com.galmeto.kkcommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog that lists text items, each with its click action, one under another.
 */
public class MenuDialog extends Dialog {

	private final LinearLayout list;

	public MenuDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		setContentView(list);
	}

	/**
	 * Adds an item; returns this dialog, for the next call.
	 */
	public MenuDialog addItem(int textRes, View.OnClickListener listener) {
		TextView item = new TextView(getContext());
		item.setText(textRes);
		int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
		item.setPadding(pad, pad, pad, pad);
		item.setOnClickListener(listener);
		list.addView(item);
		return this;
	}

	public MenuDialog build() {
		return this;
	}

	/** Shows the dialog at the gravity (0 keeps the window's own). */
	public void show(int gravity) {
		if (gravity != 0 && getWindow() != null) {
			getWindow().setGravity(gravity);
		}
		show();
	}
}
