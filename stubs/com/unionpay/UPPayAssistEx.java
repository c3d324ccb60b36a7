// Stands in for the UnionPay plugin (billing, not rebuilt): answers "fail" (unpaid); only a test may set another.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static String payResult = "fail";

    /** For tests only. */
    public static void setPayResult(String result) {
        payResult = result;
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("pay_result", payResult),
                REQUEST_CODE);
        return 0;
    }
}
