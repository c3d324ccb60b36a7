package com.galmeto.kkcommon.popup;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A panel that RoomPopup shows. Panels name their size, animation and top offset in one of two
 * ways (getWidth or getRequestedWidth ...); each pair answers through the one the panel gives.
 */
public interface RoomPopable {

	default int getAnimStyle() {
		return getAnimationStyle();
	}

	default int getAnimationStyle() {
		return getAnimStyle();
	}

	Drawable getBackground();

	int getGravity();

	default int getHeight() {
		return getRequestedHeight();
	}

	default int getPopupY() {
		return getTopOffset();
	}

	default int getRequestedHeight() {
		return getHeight();
	}

	default int getRequestedWidth() {
		return getWidth();
	}

	default int getTopOffset() {
		return getPopupY();
	}

	View getView();

	default int getWidth() {
		return getRequestedWidth();
	}

	default boolean isCancelable() {
		return true;
	}

	default boolean isFullScreen() {
		return false;
	}

	void onShow();
}
