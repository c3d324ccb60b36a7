/*
 * Order balance snapshot, kept by @Keep from renaming: the current balance plus the amounts
 * waiting for delivery, receipt and payment.
 */
package com.galmeto.meshow.struct;

import android.support.annotation.Keep;

@Keep
public class OrderBalanceInfo {

    /**
     * 余额
     */
    public long balance;

    /**
     * 待发货余额
     */
    public long waitDeliverBalance;

    /**
     * 待收货余额
     */
    public long waitReceiveBalance;

    /**
     * 待支付余额
     */
    public long waitPayBalance;
}
