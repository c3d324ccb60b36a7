package com.galmeto.kkcommon.popup;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface RoomPopable {

	int getAnimStyle();

	int getAnimationStyle();

	Drawable getBackground();

	int getGravity();

	int getHeight();

	int getPopupY();

	int getRequestedHeight();

	int getRequestedWidth();

	int getTopOffset();

	View getView();

	int getWidth();

	boolean isCancelable();

	boolean isFullScreen();

	void onShow();
}
