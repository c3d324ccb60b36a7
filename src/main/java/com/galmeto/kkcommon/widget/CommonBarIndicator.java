/*
 * A tab bar type that adds nothing to BaseBarIndicator; each constructor only forwards its
 * arguments to the matching superclass constructor.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab bar of the SDK's paged screens.
 */
public class CommonBarIndicator extends BaseBarIndicator {

	public CommonBarIndicator(Context context) {
		super(context);
	}

	public CommonBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
