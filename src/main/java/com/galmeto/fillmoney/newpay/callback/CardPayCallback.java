/*
 * Payment callback for phone-card charges; CardPayView calls pay with the grid amount in both
 * amount arguments, the carrier index, and the card account and password.
 */
package com.galmeto.fillmoney.newpay.callback;

import android.os.Bundle;

public interface CardPayCallback extends PayCallback {
    public void pay(int rmb, int bandPayCoin, int type, String account, String pwd, Bundle proType); //type 0 mobile 1unicom 2 telecom
}
