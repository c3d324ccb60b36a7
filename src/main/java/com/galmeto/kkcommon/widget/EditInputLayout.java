package com.galmeto.kkcommon.widget;

import android.widget.EditText;

public class EditInputLayout {

	private EditText editext;
	private boolean focusable;
	private String hint;
	private int maxLength;
	private String text;

	public void hideClearButton() {
	}

	public void showClearButton() {
	}

	public EditText getEditext() {
		return editext;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public String getText() {
		return text;
	}
}
