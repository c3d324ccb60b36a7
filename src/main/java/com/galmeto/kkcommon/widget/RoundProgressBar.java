package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

	private Object cricleProgressColor;
	private int progress;

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCricleProgressColor(Object cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
