package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseBarIndicator extends LinearLayout {

	public BaseBarIndicator(Context context) {
		super(context);
	}

	public BaseBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static interface TabClickCallBack {

		void onTabClick(int arg0);
	}

}
