package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class KKRefreshHeaderView {

	private LinearLayout.LayoutParams layoutParams;

	public KKRefreshHeaderView(Context arg0) {
	}

	public void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}
}
