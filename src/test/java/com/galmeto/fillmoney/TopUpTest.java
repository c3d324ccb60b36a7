// Top-up: on the payment page the user picks an amount and a way to pay; the live server makes the order and the
// billing service (Alipay, UnionPay) answers it unpaid, so the pay screen ends failed, the app shows its not-paid
// page and no money is credited. Recharge packages the user holds show on the page.
package com.galmeto.fillmoney;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkmorepay.PaymentUnionPay;
import com.galmeto.meshow.fillmoney.PaymentMethods;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.galmeto.meshow.SettingCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the top-up flow against the shared live server from LiveTest. Each test logs in its own
 * user name and gives the server one payment way. It then clicks through PaymentMethods and
 * follows each activity it starts with next().
 */
public class TopUpTest extends LiveTest {

    /**
     * Unlike the base login, this also waits for the login callback itself to run, not only for
     * the logged-out flag to clear.
     */
    @Override
    protected void login(String name) throws Exception {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        KKOpen.getInstance().userLogin(new KKOpenUserInfo(name, "host-" + name, "s", null, 0), (f, ret, data) -> done.set(true));
        waitFor(() -> done.get() && !SettingCache.getInstance().isLoggedOut());
    }

    /** The payment page, once it shows the only way to pay that the server offers. */
    PaymentMethods page(String way) throws Exception {
        // The server is static and shared between tests. A fresh empty paymentConfigs array
        // replaces any way left by an earlier test, then only this way is added.
        server.chargeConfig.add("paymentConfigs", new JsonArray());
        server.chargeConfig.getAsJsonArray("paymentConfigs").add(new JsonParser().parse(way));
        // Clearing the cached payment data makes the page fetch the config from the server again,
        // not reuse the previous test's.
        ConfigManager.getInstance().getConfig().setPaymentData(null); // loaded anew, as at a new start
        PaymentMethods methods = start(PaymentMethods.class, new Intent());
        // The tag on the first method's view marks the page as ready; the wait ends once the page
        // has set it.
        waitFor(() -> methods.findViewById(R.id.paymethod_1).getTag() != null);
        return methods;
    }

    /** Pays 10 with the only way to pay that the server offers, as the user taps it. */
    PaymentMethods pay(String way) throws Exception {
        PaymentMethods methods = page(way);
        methods.findViewById(R.id.money_10_view).performClick();
        methods.findViewById(R.id.paymethod_1).performClick();
        AppLauncherRun.show(methods, "kk-top-up");
        methods.findViewById(R.id.charge_btn).performClick();
        return methods;
    }

    /** The pay screen's failed result goes back to the payment page, which shows the not-paid page. */
    static void failed(PaymentMethods methods, android.app.Activity payScreen) throws Exception {
        // The pay screen must finish with result code -100 after showing the unknown-error toast.
        // Robolectric does not pass a finished activity's result to another activity by itself, so
        // the test hands it to the payment page with receiveResult.
        waitFor(payScreen::isFinishing);
        assertEquals(-100, Shadows.shadowOf(payScreen).getResultCode());
        waitFor(() -> payScreen.getString(R.string.payment_unknown_error).equals(ShadowToast.getTextOfLatestToast()));
        Shadows.shadowOf(methods).receiveResult(payScreen.getIntent(), -100, null);
        // The not-paid page must open, and the balance must stay 0.
        assertEquals(PayFailActivity.class, next().getClass());
        assertEquals(0, UserManager.getInstance().getMoney());
    }

    @Test
    public void alipayOrderReachesTheBillingServiceAndEndsUnpaid() throws Exception {
        login("Payer");
        // The 10 picked on the page reaches the Alipay screen as a money extra of 1000, which is
        // checked below.
        PaymentMethods methods = pay("{paymentMode: 2, paymentName: Alipay, paymentRate: 1000, upLimit: 5000}");
        assertEquals("host-Payer", ((TextView) methods.findViewById(R.id.account)).getText().toString()); // the account he logged in with
        AlipayActivity alipay = next();
        AppLauncherRun.show(alipay, "kk-top-up-alipay");
        assertEquals(1000, alipay.getIntent().getLongExtra("money", 0));
        failed(methods, alipay);
    }

    @Test
    public void unionPayOrderReachesTheBillingServiceAndEndsUnpaid() throws Exception {
        // Registers a package named com.unionpay with the shadow package manager before paying.
        // The UnionPay screen then starts another activity, which the test waits for below.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.unionpay";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        login("UnionPayer");
        PaymentMethods methods = pay("{paymentMode: 8, paymentName: UnionPay, paymentRate: 1000, upLimit: 5000}");
        PaymentUnionPay unionPay = next();
        AppLauncherRun.show(unionPay, "kk-pay-unionpay");
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.app.Activity plugged = next();
        // Copies the started activity's result code and intent back to the UnionPay screen by
        // hand; failed() then expects that screen to finish with -100.
        Shadows.shadowOf(unionPay).receiveResult(plugged.getIntent(), Shadows.shadowOf(plugged).getResultCode(), Shadows.shadowOf(plugged).getResultIntent());
        failed(methods, unionPay);
    }

    @Test
    public void aPhoneCardFromThePaymentPageReachesTheServerWhichRefusesIt() throws Exception {
        login("CardPayer");
        PaymentMethods methods = page("{paymentMode: 2, paymentName: Alipay, paymentRate: 1000, upLimit: 5000}");
        methods.findViewById(R.id.paymethod_2).performClick(); // the phone card, offered beside the server's ways
        MobileCardPayActivity card = next();
        GridView amounts = card.findViewById(R.id.grid_money_choise);
        // Picks the first amount on the card screen by giving performItemClick a view taken from
        // the grid's own adapter.
        amounts.performItemClick(amounts.getAdapter().getView(0, null, amounts), 0, 0);
        ((EditText) card.findViewById(R.id.card_account_edit)).setText("12345678");
        ((EditText) card.findViewById(R.id.card_account_pwd)).setText("87654321");
        AppLauncherRun.show(card, "kk-pay-card");
        card.findViewById(R.id.charge_btn).performClick();
        // The server refuses the card, so the next activity started must be the not-paid page, and
        // the balance must stay 0.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PayFailActivity.class, next().getClass());
        assertEquals(0, UserManager.getInstance().getMoney());
    }

    @Test
    public void anAmountTooLongForANumberIsCutToTheLimit() throws Exception {
        login("LongPayer");
        EditText amount = page("{paymentMode: 2, paymentName: Alipay, paymentRate: 1000, upLimit: 5000}").findViewById(R.id.money_edit);
        // Twelve digits is more than an int can hold. The field must show the way's upLimit of
        // 5000 instead.
        amount.setText("123456789012");
        assertEquals("5000", amount.getText().toString());
    }

    @Test
    public void theRechargePackagesTheUserHoldsShowOnThePaymentPage() throws Exception {
        login("Holder");
        // The package is added on the server after the login. The test logs out and in again and
        // waits until UserManager holds a package.
        server.addPackage(SettingCache.getInstance().getUserId(), 1);
        java.util.concurrent.atomic.AtomicBoolean out = new java.util.concurrent.atomic.AtomicBoolean();
        KKOpen.getInstance().userLogout((f, ret, data) -> out.set(true));
        waitFor(() -> out.get() && SettingCache.getInstance().isLoggedOut());
        login("Holder");
        waitFor(() -> !UserManager.getInstance().getUserPackages().isEmpty());
        // The payment page is opened only after the packages have arrived, and its packageInfo
        // view must then be visible.
        TextView info = start(PaymentMethods.class, new Intent()).findViewById(R.id.packageInfo);
        assertEquals(View.VISIBLE, info.getVisibility());
    }
}
