/*
 * A FrameLayout subtype that adds no behaviour; its constructors only forward to the matching
 * FrameLayout constructors.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KKRefreshHeaderView extends FrameLayout {

	public KKRefreshHeaderView(Context context) {
		super(context);
	}

	public KKRefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KKRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
