/*
 * Watches touches on their way to its first child. A downward drag of more than four touch slops,
 * made while that list is at its top, marks a refresh as running and calls onStart and then
 * onRefresh once. The refreshing flag blocks further triggers until refreshComplete clears it and
 * calls onEnd, or reset clears it silently. The superclass decides interception, so the list still
 * gets the events.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Wraps a list: pulling down while the list is at its top asks the handle to refresh (load older
 * items, for a chat). The owner calls refreshComplete when the load is done.
 */
public class PullToRefreshForList extends LinearLayout {

	public interface UpdateHandle {
		void onEnd();

		void onRefresh();

		void onStart();
	}

	private UpdateHandle updateHandle;
	private Object updateLabel;
	private boolean refreshing;
	private float downY;

	public PullToRefreshForList(Context context) {
		super(context);
	}

	public PullToRefreshForList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshForList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setUpdateHandle(UpdateHandle updateHandle) {
		this.updateHandle = updateHandle;
	}

	public void setUpdateLabel(Object updateLabel) {
		this.updateLabel = updateLabel;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The drag distance is measured from where the latest touch went down.
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!refreshing && updateHandle != null && isListAtTop()
						&& event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4) {
					refreshing = true;
					updateHandle.onStart();
					updateHandle.onRefresh();
				}
				break;
			default:
				break;
		}
		// Returns the superclass decision, so the gesture still reaches the list while a refresh
		// is triggered.
		return super.onInterceptTouchEvent(event);
	}

	private boolean isListAtTop() {
		// Only an AbsListView as first child can trigger a refresh; any other layout never does.
		if (getChildCount() == 0 || !(getChildAt(0) instanceof AbsListView)) {
			return false;
		}
		AbsListView list = (AbsListView) getChildAt(0);
		// An empty list counts as at its top; otherwise the first item must be visible and not
		// scrolled above the top padding.
		return list.getChildCount() == 0
				|| list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	public void refreshComplete() {
		// Only a running refresh is ended, so repeated calls do not call onEnd twice.
		if (refreshing) {
			refreshing = false;
			if (updateHandle != null) {
				updateHandle.onEnd();
			}
		}
	}

	public void reset() {
		// Clears the flag without calling onEnd.
		refreshing = false;
	}
}
