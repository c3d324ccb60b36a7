/*
 * On every broadcast it reads AppUtils.getNetworkType for the context, logs the value and posts it
 * on the MessageBus as the third argument of an AppMessage with code -65467.
 */
package com.galmeto.kkcommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

/**
 * 网络监听
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = AppUtils.getNetworkType(context);

        Logger.i("NetWorkStateReceiver", "state => " + state);

        AppMessage msg = new AppMessage(-65467, 0, state, null, null, null);
        MessageBus.getInstance().dispatch(msg);
    }
}
