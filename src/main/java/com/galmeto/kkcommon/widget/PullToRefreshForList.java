package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PullToRefreshForList extends LinearLayout {

	private PullToRefreshForList.UpdateHandle updateHandle;
	private Object updateLabel;

	public PullToRefreshForList(Context context) {
		super(context);
	}

	public PullToRefreshForList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshForList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void refreshComplete() {
	}

	public void reset() {
	}

	public void setUpdateHandle(PullToRefreshForList.UpdateHandle updateHandle) {
		this.updateHandle = updateHandle;
	}

	public void setUpdateLabel(Object updateLabel) {
		this.updateLabel = updateLabel;
	}

	public static interface UpdateHandle {

		void onEnd();

		void onRefresh();

		void onStart();
	}

}
