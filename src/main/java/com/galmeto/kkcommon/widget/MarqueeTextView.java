package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeTextView {

	public String baselineY;
	public int contentWidth;
	public String maxOffset;
	public String offset;
	public Paint paint;
	public boolean scrolling;
	public String startX;
	public float viewWidth;

	public MarqueeTextView(Context arg0) {
	}

	public MarqueeTextView(Context arg0, AttributeSet arg1) {
	}

	public MarqueeTextView(Context arg0, AttributeSet arg1, int arg2) {
	}

	public void loadNews() {
	}

	public void onClick(View arg0) {
	}

	public void onDraw(Canvas arg0) {
	}

	public void invalidate() {
	}

	public void startScroll() {
	}

	public void super(Context arg0) {
	}

	public void super(Context arg0, AttributeSet arg1) {
	}

	public void super(Context arg0, AttributeSet arg1, int arg2) {
	}

	public String getPaint() {
		return paint;
	}
}
