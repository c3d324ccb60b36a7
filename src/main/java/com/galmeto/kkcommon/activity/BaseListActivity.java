package com.galmeto.kkcommon.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * An activity around the ListView of its layout (id android.R.id.list); a click on a row comes to
 * onListItemClick.
 */
public class BaseListActivity extends BaseActivity {

	private ListView listView;

	protected void onListItemClick(ListView arg0, View arg1, int arg2, long arg3) {
	}

	public ListView getListView() {
		if (listView == null) {
			listView = (ListView) findViewById(android.R.id.list);
			if (listView != null) {
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						onListItemClick(listView, view, position, id);
					}
				});
			}
		}
		return listView;
	}
}
