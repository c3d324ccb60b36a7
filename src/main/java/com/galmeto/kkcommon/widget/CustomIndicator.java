/*
 * Builds one small round child view per page and colours them so only the current page's dot is
 * opaque white. setCount rebuilds the children and then reapplies the current position, clamped
 * into range. setCurrentPosition recolours every existing child, so dots only exist after setCount
 * has run.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots for a pager: one per page, the current one highlighted.
 */
public class CustomIndicator extends LinearLayout {

	private int count;
	private int currentPosition;

	public CustomIndicator(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public CustomIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.CENTER);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
		removeAllViews();
		// The size is 6dp in pixels: density 2 gives 12 px dots with 6 px margins on each side.
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, params);
		}
		// Clamps the old position to the new range: count 3 with position 5 gives 2, and count 0
		// gives 0.
		setCurrentPosition(Math.min(currentPosition, Math.max(0, count - 1)));
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
		for (int i = 0; i < getChildCount(); i++) {
			// Each dot gets its own drawable; the others are white at alpha 0x80, about half
			// opacity.
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == currentPosition ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
			getChildAt(i).setBackground(dot);
		}
	}
}
