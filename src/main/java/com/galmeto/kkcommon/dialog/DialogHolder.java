package com.galmeto.kkcommon.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.popup.RoomPopup;

/**
 * Shows one room panel at a time in a popup at the bottom (or the set gravity) of the screen.
 */
public class DialogHolder {

	private Object current;
	private int gravity = Gravity.BOTTOM;
	private PopupWindow.OnDismissListener onDismissListener;
	private RoomPopup popup;

	/** The panel that the next show() displays. */
	public void add(Object content) {
		current = content;
	}

	public Object getCurrent() {
		return current;
	}

	/**
	 * Shows the current panel over the activity of context, reporting pageId/eventId.
	 */
	public void show(Object pageId, String eventId, Context context) {
		dismiss();
		popup = new RoomPopup(context);
		popup.setContent(current);
		popup.setStatInfo(pageId, eventId, context);
		popup.setOnDismissListener(onDismissListener);
		popup.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
	}

	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	public boolean isShowing() {
		return popup != null && popup.isShowing();
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}
}
