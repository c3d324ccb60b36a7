package com.galmeto.kkcommon.popup;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * A panel that a room popup layout shows; what a panel doesn't give keeps its plain value.
 */
public interface PopupContent {

	int getAnimationStyle();

	Drawable getBackground();

	default int getGravity() {
		return Gravity.NO_GRAVITY;
	}

	int getHeight();

	default int getLocationX() {
		return 0;
	}

	default int getLocationY() {
		return 0;
	}

	View getView();

	int getWidth();

	default int getYOffset() {
		return 0;
	}

	default boolean isFocusable() {
		return false;
	}

	default boolean isOutsideTouchable() {
		return false;
	}

	default void onDismiss() {
	}

	default void release() {
	}
}
