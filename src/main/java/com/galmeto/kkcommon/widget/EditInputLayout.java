package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EditInputLayout extends LinearLayout {

	private EditText editext;
	private String hint;
	private int maxLength;
	private String text;

	public EditInputLayout(Context context) {
		super(context);
	}

	public EditInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void hideClearButton() {
	}

	public void showClearButton() {
	}

	public EditText getEditext() {
		return editext;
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
