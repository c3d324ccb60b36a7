package com.galmeto.kkcommon.widget;

import android.view.View;
import android.widget.AbsListView;
import com.galmeto.meshow.room.UI;
import vert.mgr.ChatPanel;

public class FadingListView {

	private UI.ChatPanel.ChatListAdapter adapter;
	private int count;
	private AbsListView.OnScrollListener onScrollListener;
	private int selection;

	public View getChildAt(int arg0) {
		return null;
	}

	public void smoothScrollToPosition(Object arg0) {
	}

	public void setAdapter(UI.ChatPanel.ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	public int getCount() {
		return count;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}
}
