// Top-up: on the payment page the user picks an amount and Alipay and pays; the recharge API answers the order unpaid, so the pay screen ends failed and no money is credited.
package com.galmeto.fillmoney;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.meshow.fillmoney.PaymentMethods;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.galmeto.meshow.SettingCache;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;

public class TopUpTest extends LiveTest {

    @Test
    public void alipayTopUpAnswersUnpaid() throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Payer", "host-pay", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        server.chargeConfig.getAsJsonArray("paymentConfigs").add(new JsonParser().parse("{paymentMode: 2, paymentName: Alipay, upLimit: 5000}"));
        PaymentMethods methods = start(PaymentMethods.class, new Intent());
        waitFor(() -> methods.findViewById(R.id.paymethod_1).getTag() != null);
        methods.findViewById(R.id.money_10_view).performClick();
        methods.findViewById(R.id.paymethod_1).performClick();
        AppLauncherRun.show(methods, "kk-top-up");
        methods.findViewById(R.id.charge_btn).performClick();
        AlipayActivity alipay = next();
        AppLauncherRun.show(alipay, "kk-top-up-alipay");
        assertEquals(1000, alipay.getIntent().getLongExtra("money", 0));
        waitFor(alipay::isFinishing);
        assertEquals(-100, Shadows.shadowOf(alipay).getResultCode());
        assertEquals(0, UserManager.getInstance().getMoney());
    }
}
