/*
 * Routes broadcasts by action: outgoing-call intents are ignored, connectivity changes send the
 * network type as event -65419 through ResponseDispatcher, and any other action registers
 * phoneStateListener, which then sends each new call state as event -65514. Both senders do
 * nothing while ResponseDispatcher.getInstance() returns null.
 */
package com.galmeto.kkcommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

/**
 * 电话监听和网络监听
 */
public class PhoneReceiver extends BroadcastReceiver {
	public static final String LOG_TAG = "PhoneReceiver";
	private static boolean stateFlag;
	private int netState = 0;

    /* 来电接听状态监听类 */
	final PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// When there is no dispatcher the event is dropped, not queued.
			if(ResponseDispatcher.getInstance() == null){
				return;
			}
			// The state goes out in a one-element Integer array; the incoming number is not passed
			// on.
			ResponseDispatcher.getInstance().sendEvent(-65514, new Integer[]{state});
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d(LOG_TAG,"receive action = " + intent.getAction());
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			// 拨出电话时不处理
		} else if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")){
			int currState = AppUtils.getNetworkType(context);
				Logger.d(LOG_TAG, "netState change : " + currState);
				sendNetState(currState);
		}else {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}

	}

	private void sendNetState(int iNetState) {
		if(ResponseDispatcher.getInstance() == null){
			return;
		}
		ResponseDispatcher.getInstance().sendEvent(-65419, new Integer[]{iNetState});
	}
}
