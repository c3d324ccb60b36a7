package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class KKChatEditText extends EditText {

	private String resultString;

	public KKChatEditText(Context context) {
		super(context);
	}

	public KKChatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KKChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void addAtUser(String arg0, long arg1) {
	}

	public String getResultString() {
		return resultString;
	}
}
