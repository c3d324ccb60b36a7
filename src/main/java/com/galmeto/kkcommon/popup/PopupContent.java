package com.galmeto.kkcommon.popup;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface PopupContent {

	int getAnimationStyle();

	Drawable getBackground();

	int getGravity();

	int getHeight();

	int getLocationX();

	int getLocationY();

	View getView();

	int getWidth();

	int getYOffset();

	boolean isFocusable();

	boolean isOutsideTouchable();

	void onDismiss();

	void release();
}
