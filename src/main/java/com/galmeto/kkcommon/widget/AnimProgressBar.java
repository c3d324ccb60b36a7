/*
 * Both children sit centred in this layout, and each public call sets which one shows:
 * showLoading() the spinner, setRetryView() the retry text, hideLoading() hides the whole view.
 * The start, stop and finish names are aliases for these calls.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A loading overlay: a spinner while loading, and a retry text (tap to retry) when loading failed.
 */
public class AnimProgressBar extends RelativeLayout {

	private ProgressBar progress;
	private TextView retry;
	private View.OnClickListener retryClickListener;

	public AnimProgressBar(Context context) {
		super(context);
		init();
	}

	public AnimProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		progress = new ProgressBar(getContext());
		LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		center.addRule(CENTER_IN_PARENT);
		addView(progress, center);
		retry = new TextView(getContext());
		retry.setGravity(Gravity.CENTER);
		retry.setVisibility(GONE);
		// Forwards to whatever listener is set at tap time, so setRetryClickListener() may come
		// before or after setRetryView().
		retry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (retryClickListener != null) {
					retryClickListener.onClick(v);
				}
			}
		});
		LayoutParams center2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		center2.addRule(CENTER_IN_PARENT);
		addView(retry, center2);
	}

	public void showLoading() {
		setVisibility(VISIBLE);
		// Hides a retry text left from an earlier failure.
		retry.setVisibility(GONE);
		progress.setVisibility(VISIBLE);
	}

	public void startLoading() {
		showLoading();
	}

	public void stopAnimation() {
		// Hides only the spinner; the view itself stays visible.
		progress.setVisibility(GONE);
	}

	public void hideLoading() {
		stopAnimation();
		setVisibility(GONE);
	}

	public void stopLoading() {
		hideLoading();
	}

	public void finishLoading() {
		hideLoading();
	}

	/**
	 * Shows the retry text in place of the spinner.
	 */
	public void setRetryView(int textRes) {
		// Makes the overlay visible again even after hideLoading(); textRes is a string resource
		// id.
		setVisibility(VISIBLE);
		progress.setVisibility(GONE);
		retry.setText(textRes);
		retry.setVisibility(VISIBLE);
	}

	public void setRetryClickListener(View.OnClickListener retryClickListener) {
		this.retryClickListener = retryClickListener;
	}
}
