/*
 * A ListView subtype that adds no behaviour; its constructors only forward to the matching
 * ListView constructors.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FadingListView extends ListView {

	public FadingListView(Context context) {
		super(context);
	}

	public FadingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FadingListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
