package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AnimProgressBar extends RelativeLayout {

	private View.OnClickListener retryClickListener;
	private int retryView;

	public AnimProgressBar(Context context) {
		super(context);
	}

	public AnimProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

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
}
