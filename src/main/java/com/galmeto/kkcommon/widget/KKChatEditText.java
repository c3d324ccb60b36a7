package com.galmeto.kkcommon.widget;

import android.text.TextWatcher;
import android.view.KeyEvent;

public class KKChatEditText {

	private boolean enabled;
	private int height;
	private int hint;
	private String resultString;
	private Object selection;
	private int selectionStart;
	private String text;

	public void addAtUser(String arg0, long arg1) {
	}

	public void addTextChangedListener(TextWatcher arg0) {
	}

	public void clearFocus() {
	}

	public void onKeyDown(int arg0, KeyEvent arg1) {
	}

	public void post(Runnable arg0) {
	}

	public void requestFocus() {
	}

	public void setPadding(int arg0, int arg1, int arg2, int arg3) {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getHeight() {
		return height;
	}

	public void setHint(int hint) {
		this.hint = hint;
	}

	public String getResultString() {
		return resultString;
	}

	public void setSelection(Object selection) {
		this.selection = selection;
	}

	public int getSelectionStart() {
		return selectionStart;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
