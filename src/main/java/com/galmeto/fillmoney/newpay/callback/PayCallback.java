/*
 * Base payment callback with start, error-message and finish notifications; the card and bundle
 * callbacks both extend it.
 */
package com.galmeto.fillmoney.newpay.callback;

public interface PayCallback {
    public void onPayStart();
    public void onPayError(String msg);
    public void onPayFinish();
}
