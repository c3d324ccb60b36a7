package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class StrokeTextView {

	private float alpha;
	private int gravity;
	private RelativeLayout.LayoutParams layoutParams;
	private int maxLines;
	private float scaleX;
	private float scaleY;
	private String text;
	private int textSize;
	private float translationY;

	public StrokeTextView(Context arg0, int arg1, int arg2) {
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setTranslationY(float translationY) {
		this.translationY = translationY;
	}
}
