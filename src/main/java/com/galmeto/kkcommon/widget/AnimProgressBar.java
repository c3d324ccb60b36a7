package com.galmeto.kkcommon.widget;

import android.view.View;

public class AnimProgressBar {

	private View.OnClickListener retryClickListener;
	private int retryView;
	private int visibility;

	public void finishLoading() {
	}

	public void hideLoading() {
	}

	public void showLoading() {
	}

	public void startLoading() {
	}

	public void stopAnimation() {
	}

	public void stopLoading() {
	}

	public void setRetryClickListener(View.OnClickListener retryClickListener) {
		this.retryClickListener = retryClickListener;
	}

	public void setRetryView(int retryView) {
		this.retryView = retryView;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
