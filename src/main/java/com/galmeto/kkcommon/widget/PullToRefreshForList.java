package com.galmeto.kkcommon.widget;

public class PullToRefreshForList {

	private PullToRefreshForList.UpdateHandle updateHandle;
	private Object updateLabel;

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
