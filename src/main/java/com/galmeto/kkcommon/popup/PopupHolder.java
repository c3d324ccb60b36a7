package com.galmeto.kkcommon.popup;

import android.content.Context;

/**
 * The room's shared popup, which shows one panel at a time.
 */
public class PopupHolder extends RoomPopup {

	public PopupHolder(Context context) {
		super(context);
	}
}
