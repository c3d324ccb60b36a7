/*
 * Transaction record kept by @Keep, with a date, change, money amount, status and type. The STATUS
 * constants 0 to 2 and the type constants 1 to 3 name the values held in status and
 * transactionType.
 */
package com.galmeto.meshow.struct;

import android.support.annotation.Keep;

@Keep
public class TransactionDetail {

    public static final int STATUS_APPLYING = 0;

    public static final int STATUS_ALREADY_PAID = 1;

    public static final int STATUS_WITHDRAWAL_FAILED = 2;

    /**
     * 支付
     */
    public static final int TYPE_PAYMENT = 1;

    /**
     * 提现
     */
    public static final int TYPE_WITHDRAW = 2;

    /**
     * 退款
     */
    public static final int TPYE_REFUND = 3;

    public long date;

    public int change;

    public int status;

    public long money;

    public int transactionType;
}
