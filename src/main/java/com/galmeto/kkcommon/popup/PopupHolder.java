package com.galmeto.kkcommon.popup;

public class PopupHolder {

	private boolean showing;

	public void dismiss() {
	}

	public boolean isShowing() {
		return showing;
	}
}
