package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with a dark edge (a tight shadow), readable over any background.
 */
public class StrokeTextView extends TextView {

	public StrokeTextView(Context context) {
		super(context);
		outline();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		outline();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		outline();
	}

	/** Text in innerColor with an edge in outerColor. */
	public StrokeTextView(Context context, int innerColor, int outerColor) {
		super(context);
		setTextColor(innerColor);
		outline(outerColor);
	}

	private void outline() {
		outline(Color.DKGRAY);
	}

	private void outline(int edgeColor) {
		setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, edgeColor);
	}
}
