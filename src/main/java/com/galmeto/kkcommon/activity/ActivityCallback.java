/*
 * Lifecycle events that BaseActivity forwards to its callback, each only after the matching
 * superclass method returns.
 */
package com.galmeto.kkcommon.activity;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityCallback {

	void onActivityResult(int arg0, int arg1, Intent arg2);

	void onCreate(Bundle arg0);

	void onDestroy();

	void onFinish();

	void onNewIntent(Intent arg0);

	void onResume();

	void onStart();

	void onStop();
}
