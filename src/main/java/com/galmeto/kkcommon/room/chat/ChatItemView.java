/*
 * A TextView built on the application context that lets emoticon spans request repaints through
 * one shared Runnable, which invalidates only while the view is shown. bindCallback cancels
 * pending repaints and unbinds the previous ChatMessage before keeping the new one.
 */
package com.galmeto.kkcommon.room.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ChatItemView extends TextView {
	private static final String TAG = "ChatItemView";
	private ChatMessage callback;
	private long pendingTime = -1;

	public ChatItemView(Context context) {
		super(context.getApplicationContext());
	}

	public ChatItemView(Context context, AttributeSet attrs) {
		super(context.getApplicationContext(), attrs);
	}

	public ChatItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context.getApplicationContext(), attrs, defStyle);
	}

	private final Runnable redrawTask = new Runnable() {
		@Override
		public void run() {
			if (isShown())
				invalidate();
		}
	};

	/**
	 * 统一使用这个runnable
	 * cancel 时只要停止这个runnable任务就可以
	 */
	public void scheduleRedraw() {
		scheduleRedrawDelayed(0);
	}

	/**
	 * postDelayed does not merge posts, so each call queues another run of the same task.
	 */
	public void scheduleRedrawDelayed(int time) {
		postDelayed(redrawTask, time);
	}

	public void bindCallback(ChatMessage c) {
		removeCallbacks(redrawTask);
		if (callback != null)
			callback.bind(null);
		callback = c;
	}
}
