package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public String baselineY;
	public int contentWidth;
	public String maxOffset;
	public String offset;
	public Paint paint;
	public boolean scrolling;
	public String startX;
	public float viewWidth;

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void loadNews() {
	}

	public void onClick(View arg0) {
	}

	public void startScroll() {
	}
}
