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
	 * Adds an item and returns its text.
	 */
	public String addItem(int textRes, View.OnClickListener listener) {
		TextView item = new TextView(getContext());
		item.setText(textRes);
		int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
		item.setPadding(pad, pad, pad, pad);
		item.setOnClickListener(listener);
		list.addView(item);
		return item.getText().toString();
	}
}
