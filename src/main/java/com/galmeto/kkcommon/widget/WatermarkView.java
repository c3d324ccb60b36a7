/*
 * An ImageView subtype whose only addition is release; the constructors forward to ImageView's.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WatermarkView extends ImageView {

	public WatermarkView(Context context) {
		super(context);
	}

	public WatermarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** Drops the watermark image. */
	public void release() {
		setImageDrawable(null);
	}
}
