// Stands in for Alipay's payment SDK (billing, not rebuilt): every payment ends unpaid (status 4000, not paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String payResult = "resultStatus={4000};memo={};result={}";

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPayResult(String result) {
        payResult = result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return payResult;
    }
}
