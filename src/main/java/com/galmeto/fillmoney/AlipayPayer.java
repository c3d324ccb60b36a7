package com.galmeto.fillmoney;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.galmeto.kkcommon.util.AppUtils;

/**
 * Hands a signed order to Alipay and posts Alipay's result text ("resultStatus={..};memo={..};
 * result={..}") to the handler as message what.
 */
public class AlipayPayer {

    public void payAsync(final String signData, final Handler handler, final int what, final Activity activity) {
        new Thread() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(signData, true);
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
    }

    /**
     * Pays like payAsync when the network is up. Returns true when it is not, and nothing is paid.
     */
    public boolean payAndCheck(String signData, Handler handler, int what, Activity activity) {
        if (!AppUtils.isNetworkConnected()) {
            return true;
        }
        payAsync(signData, handler, what, activity);
        return false;
    }
}
