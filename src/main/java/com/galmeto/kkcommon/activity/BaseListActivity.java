package com.galmeto.kkcommon.activity;

import android.view.View;
import android.widget.ListView;

public class BaseListActivity extends BaseActivity {

	private ListView listView;

	public void onListItemClick(ListView arg0, View arg1, int arg2, long arg3) {
	}

	public ListView getListView() {
		return listView;
	}
}
