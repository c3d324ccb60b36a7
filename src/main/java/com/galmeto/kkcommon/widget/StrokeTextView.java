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

	private void outline() {
		setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.DKGRAY);
	}
}
