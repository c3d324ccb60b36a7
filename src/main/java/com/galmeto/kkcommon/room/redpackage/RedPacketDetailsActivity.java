/*
 * Shows the details of one red packet passed in the launching Intent. onCreate reads the packet
 * and hands it to RedPacketDetailsAdapter, whose rows fill the list. When the list's scroll state
 * changes, a message goes to a handler that sets the title bar background. It uses a drawable
 * while the header row is the first visible row and a solid color otherwise. The handler holds the
 * activity only weakly, and onDestroy drops pending messages and dismisses the adapter.
 */
package com.galmeto.kkcommon.room.redpackage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.BaseMvpActivity;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.util.Logger;

import java.lang.ref.WeakReference;

public class RedPacketDetailsActivity extends BaseMvpActivity {
		
	private static final String LOG_TAG = "RedPacketDetailsActivity";
	
	/**
	 * Static, so one field is shared by every instance of this activity. It is assigned at the end
	 * of initViews, after the scroll listener is installed; the listener only reads it later, when
	 * a scroll state changes.
	 */
	private static RedPacketDetailsHandler uiHandler;
		
	private ListView listView;
	private RelativeLayout titleBar;
	
	private RedPacketInfo redPacketDetail;
	private RedPacketDetailsAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_redpacket_detail_acty);
		// Without a serializable "redPacketDetail" extra there is nothing to show, so the activity
		// finishes and returns before initViews touches any view.
		if (getIntent().getSerializableExtra("redPacketDetail") != null) {
			redPacketDetail = (RedPacketInfo) getIntent().getSerializableExtra("redPacketDetail");
		} else {
			finish();
			return;
		}
		initViews();
	} 
	
	private void initViews() {
		initTitleBar(R.string.kk_redpacket_details);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs only when the scroll state changes (touch scroll, fling, idle), not on
				// every scrolled pixel. Position 0 is the adapter's header row.
				int firstPosition = listView.getFirstVisiblePosition();
		        if (firstPosition == 0) {
					if (uiHandler != null) {
						// Code 1 is the only one the handler acts on, and arg1 carries the
						// resource id it applies as the title bar background.
						Message message = uiHandler.obtainMessage(1);
						message.arg1 = R.drawable.kk_redpacket_detail_title_bg_01;
						uiHandler.sendMessage(message);
					}
				} else {
					Message message = uiHandler.obtainMessage(1);
					message.arg1 = R.color.kk_redpacket_title_red;
					uiHandler.sendMessage(message);
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
		// The adapter keeps the ListView so that its onDismiss can detach itself later.
		adapter = new RedPacketDetailsAdapter(this, listView);
		adapter.setInfo(redPacketDetail);
		listView.setAdapter(adapter);
		uiHandler = new RedPacketDetailsHandler(this);
	}
	
	/**
	 * Holds the activity through a WeakReference so that a queued message does not keep a finished
	 * activity in memory. Once the reference is cleared, messages do nothing.
	 */
	private static class RedPacketDetailsHandler extends Handler {
		private WeakReference<RedPacketDetailsActivity> activityRef;
		
		public RedPacketDetailsHandler(RedPacketDetailsActivity activity) {
			activityRef = new WeakReference<>(activity);
		}
		
		/**
		 * Replaces the default dispatch, so a Runnable posted to this handler is not run; only
		 * messages with what 1 change anything.
		 */
		@Override
		public void dispatchMessage(Message msg) {
			RedPacketDetailsActivity activityInner = activityRef.get();
			if (activityInner == null) {
				return;
			}
			switch (msg.what) {
			case 1:
				activityInner.titleBar.setBackgroundResource(msg.arg1);
				break;
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued title-bar messages so that none reaches the destroyed activity's views.
		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}
		if (adapter != null) {
			// onDismiss detaches the adapter from the list and clears its context. The field is
			// then nulled so that a later pass skips this block.
			adapter.onDismiss();
			adapter = null;
		}
		clearData();
	}
	
	public void clearData() {
		Logger.log(LOG_TAG, "RedPacket clearData");
	}
}
