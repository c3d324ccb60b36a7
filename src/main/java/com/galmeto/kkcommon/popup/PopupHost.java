package com.galmeto.kkcommon.popup;

import android.widget.PopupWindow;
import android.view.View;

/**
 * Where the room's panels show their popups: one content at a time, put up at a gravity of the
 * room or at a place beside a view.
 */
public interface PopupHost {

	void dismiss();

	/** The content shown or set last. */
	Object getContent();

	default Object getCurrentPopup() {
		return getContent();
	}

	default Object getPop() {
		return getContent();
	}

	boolean isShowing();

	void setContent(Object content);

	default void setPop(Object content) {
		setContent(content);
	}

	void setNotFocusable();

	void setOnDismissListener(PopupWindow.OnDismissListener listener);

	/** Shows the content set last at the gravity. */
	void show(int gravity);

	default void show(PopupContent content) {
		setContent(content);
		show(content.getGravity());
	}

	default void showAt(int gravity) {
		show(gravity);
	}

	void showAt(View anchor, int gravity, int x, int y);

	/** Closes the popup and frees its content. */
	void release();
}
