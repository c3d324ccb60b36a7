package com.galmeto.kkcommon.widget;

import android.widget.RelativeLayout;

public class WatermarkView {

	private RelativeLayout.LayoutParams layoutParams;
	private int visibility;

	public void release() {
	}

	public RelativeLayout.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
