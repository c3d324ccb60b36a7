/*
 * Extends the payment lifecycle callback with a result report that carries an amount, a type and a
 * Bundle.
 */
package com.galmeto.fillmoney.newpay.callback;

import android.os.Bundle;

public interface BundlePayCallback extends PayCallback {
    public void onPayResult(int money, int type, Bundle proType);
}
