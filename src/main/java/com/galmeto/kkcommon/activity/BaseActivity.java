package com.galmeto.kkcommon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;

/**
 * Base of the SDK's screens. It attaches an ActivityTracker as the base context, so requests and
 * dialogs made with this activity end with it, and forwards the lifecycle to its callback (activity
 * stack, pending notices, re-login after a long pause). The title bar helpers fill the shared
 * title bar views (kk_title_text, left_bt, right_bt) where the layout has them.
 */
public class BaseActivity extends FragmentActivity {

	protected static final String TAG = "BaseActivity";

	public com.galmeto.kkcommon.activity.ActivityCallback callback;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new ActivityTracker(newBase, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		callback = new BaseActivityCallback(this);
		super.onCreate(savedInstanceState);
		callback.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		callback.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		callback.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		callback.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		callback.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		callback.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finish() {
		super.finish();
		callback.onFinish();
	}

	public void title(int titleRes) {
		initTitleBar(getString(titleRes));
	}

	public void initTitleBar(int titleRes) {
		initTitleBar(getString(titleRes));
	}

	public void initTitleBar(String title) {
		initTitleBar(title, null, null);
	}

	/**
	 * A null back listener makes the back button finish the screen; a null right listener leaves
	 * the right button as the layout has it.
	 */
	public void initTitleBar(String title, View.OnClickListener backListener, View.OnClickListener rightListener) {
		TextView titleView = (TextView) findViewById(R.id.kk_title_text);
		if (titleView != null) {
			titleView.setText(title);
		}
		View back = findViewById(R.id.left_bt);
		if (back != null) {
			back.setOnClickListener(backListener != null ? backListener : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		View right = findViewById(R.id.right_bt);
		if (right != null && rightListener != null) {
			right.setOnClickListener(rightListener);
		}
	}

	public void initTitleBarRightText(String title, View.OnClickListener backListener, View.OnClickListener rightListener) {
		initTitleBar(title, backListener, rightListener);
	}

	/**
	 * Marks a room part that lives with the activity (its screens and controllers).
	 */
	public interface ActivityCallback {
	}

	/** Marks a room part that follows the soft keyboard. */
	public interface KeyboardListener {
		void onKeyboardShow(int offsetY);

		void onKeyboardChange(int offsetY);

		void onKeyboardHide();
	}

	/** Marks a room part that follows the activity's visible state. */
	public interface ActivityStateListener {
	}
}
