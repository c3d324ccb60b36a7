package com.galmeto.kkcommon.popup;

public class PopupHolder extends RoomPopup {

	private boolean showing;

	public void dismiss() {
	}

	public boolean isShowing() {
		return showing;
	}
}
