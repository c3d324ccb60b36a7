// Top-up: from the payment page, Alipay asks the recharge API for an order, which answers unpaid, so the pay screen ends failed and no money is credited.
package com.galmeto.fillmoney;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.meshow.fillmoney.PaymentMethods;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.SettingCache;

import org.junit.Test;
import org.robolectric.Shadows;

public class TopUpTest extends LiveTest {

    @Test
    public void alipayTopUpAnswersUnpaid() throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Payer", "host-pay", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        PaymentMethods methods = start(PaymentMethods.class, new Intent());
        methods.openAlipay(10);
        AlipayActivity alipay = next();
        assertEquals(1000, alipay.getIntent().getLongExtra("money", 0));
        waitFor(alipay::isFinishing);
        assertEquals(-100, Shadows.shadowOf(alipay).getResultCode());
        assertEquals(0, UserManager.getInstance().getMoney());
    }
}
