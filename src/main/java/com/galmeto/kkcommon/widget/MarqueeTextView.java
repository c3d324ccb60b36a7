package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text line that scrolls its content from right to left once. Subclasses draw the content at
 * startX - offset on baselineY; when offset reaches maxOffset the scroll ends and loadNews() is
 * called for the next content.
 */
public class MarqueeTextView extends TextView implements View.OnClickListener {

	public Paint paint;
	public float baselineY;
	public float startX;
	public float offset;
	public float maxOffset;
	public float viewWidth;
	public int contentWidth;
	public boolean scrolling;

	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (!scrolling) {
				return;
			}
			offset += 2 * getResources().getDisplayMetrics().density;
			if (offset >= maxOffset) {
				scrolling = false;
				loadNews();
			} else {
				postDelayed(this, 16);
			}
			invalidate();
		}
	};

	public MarqueeTextView(Context context) {
		super(context);
		paint = getPaint();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = getPaint();
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = getPaint();
	}

	public void startScroll() {
		removeCallbacks(scrollStep);
		offset = 0;
		scrolling = true;
		post(scrollStep);
	}

	/** Called when a scroll ends; subclasses load their next content here. */
	public void loadNews() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDetachedFromWindow() {
		scrolling = false;
		removeCallbacks(scrollStep);
		super.onDetachedFromWindow();
	}
}
