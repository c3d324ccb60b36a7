/*
 * Runs the recharge screen. A GiveMoneyPanel built in onCreate handles amount and method selection
 * and reports back through payCallback. onPayResult routes the chosen method code to a payment
 * activity started for result. onActivityResult maps the returned request code to a pay type in
 * UserManager, then either calls goPaySuccess or closes. After success, balance and carrots are
 * refreshed through a KasOrderRequest. When the panel finishes, a ChargeConfigRequest stores the
 * payment config and tells the panel whether loading worked. onResume, onBackPressed, onDestroy
 * and the callback all use payHelper, so it must be created in onCreate first.
 */
package com.galmeto.meshow.fillmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galmeto.fillmoney.MobileCardPayActivity;
import com.galmeto.fillmoney.newpay.CommonPayActivity;
import com.galmeto.fillmoney.newpay.GiveMoneyPanel;
import com.galmeto.fillmoney.newpay.callback.BundlePayCallback;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.order.OrderInfo;
import com.galmeto.payment.parse.ConfigParser;
import com.galmeto.payment.parse.KasOrderParser;
import com.galmeto.payment.request.ChargeConfigRequest;
import com.galmeto.payment.request.KasOrderRequest;

public class PaymentMethods extends CommonPayActivity {
    private static final String TAG = "PaymentMethods";
    /**
     * Created in onCreate and then read by the lifecycle overrides and payCallback.
     */
    private GiveMoneyPanel payHelper;

    private final String wechatPackage = "com.tencent.mm";
    private final String wechatUrl = "http://weixin.qq.com/m";
    private final String qqUrl = "http://im.qq.com";

    /**
     * 0x65 is request code 101, which onActivityResult handles together with 102; both bring back
     * a preset amount.
     */
    private static final int REQ_ROOM_GIFT_PAY = 0x65;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_new_payment_methods);
        payHelper = new GiveMoneyPanel(this, findViewById(R.id.pay_methods_ui), payCallback);
        // roomId is inherited from CommonPayActivity. The "money" extra is applied only for a
        // positive roomId, and a missing or zero amount keeps the panel's default selection.
        if (roomId > 0) {
            int money = getIntent().getIntExtra("money", 0);
            if (money > 0) {
                payHelper.selectPresetAmount(money);
            }
        }
    }

    /**
     * Requests the charge configuration and reports the outcome to the panel through
     * onPayInfoLoaded.
     */
    private void loadRoomId() {
        TaskManager.getInstance().sendRequest(new ChargeConfigRequest(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse model) throws Exception {
                handleConfig((ConfigParser) model);
            }

            public void handleConfig(ConfigParser parser) throws Exception {
                // Result code 0 stores the payment data in the global config and reports success;
                // any other code reports failure without touching the config.
                if (parser.getResultCode() == 0) {
                    ConfigManager.getInstance().getConfig().setPaymentData(parser.config);
                    payHelper.onPayInfoLoaded(true);
                } else {
                    payHelper.onPayInfoLoaded(false);
                }
            }
        }));
    }

    public void onPaymentChanged(int status) {

    }

    /**
     * 银联app支付
     */
    public void openUnionPay(int money) {
        // The target screen is looked up by class name at runtime. If that class is not packaged,
        // the ClassNotFoundException is swallowed and nothing opens. Its result comes back under
        // request code 13.
        try {
            Intent intent = new Intent(this, Class.forName("com.galmeto.kkmorepay.PaymentUnionPay"));
            intent.putExtra("PaymentMethods.roomid", roomId);
            intent.putExtra("money", money);
            startActivityForResult(intent, 13);
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * 卡类支付
     */
    public void openMobileCardPay(int money) {
        Intent intent = new Intent(this, MobileCardPayActivity.class);
        intent.putExtra("PaymentMethods.roomid", roomId);
        intent.putExtra("money", money);
        // Request code 14 makes onActivityResult record pay type 4 and close this screen instead
        // of going through goPaySuccess.
        startActivityForResult(intent, 14);
    }


    /**
     * 支付宝支付
     */
    public void openAlipay(long money) {
        try {
            Intent intent = new Intent(this, Class.forName("com.galmeto.fillmoney.AlipayActivity"));
            intent.putExtra("PaymentMethods.roomid", roomId);
            // The amount is sent multiplied by 100 as a long extra, so 50 becomes 5000. The other
            // payment screens receive the plain int amount.
            intent.putExtra("money", money * 100);
            startActivityForResult(intent, 10);
        } catch (ClassNotFoundException e) {
        }
    }


    /**
     * Copies balance and carrots from the returned order info into UserManager. When orderInfo is
     * null, nothing changes.
     */
    private void loadAccountInfo() {
        TaskManager.getInstance().sendRequest(new KasOrderRequest(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse model) throws Exception {
                handleOrder((KasOrderParser) model);
            }

            public void handleOrder(KasOrderParser parser) throws Exception {
                OrderInfo orderInfo = parser.orderInfo;
                if (orderInfo != null) {
                    int balance = orderInfo.balance;
                    int carrots = orderInfo.carrots;
                    UserManager.getInstance().setBalance(balance);
                    UserManager.getInstance().setCarrots(carrots);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(TAG, "resultCode=" + requestCode);
        // Only RESULT_OK reaches the per-code branch. RESULT_CANCELED is ignored, and any other
        // result code counts as a payment failure.
        if (resultCode == Activity.RESULT_OK) {
            // 按请求码记录支付方式
            switch (requestCode) {
                // Codes 10, 13 and 14 match the ones used by openAlipay, openUnionPay and
                // openMobileCardPay. Codes 11, 12, 17 and 18 are not started by any method in this
                // class.
                case 10:
                    UserManager.getInstance().setPayType(2);
                    goPaySuccess();
                    break;
                case 11:
                    UserManager.getInstance().setPayType(43);
                    goPaySuccess();
                    break;
                case 12:
                    UserManager.getInstance().setPayType(22);
                    goPaySuccess();
                    break;
                case 13:
                    UserManager.getInstance().setPayType(8);
                    goPaySuccess();
                    break;
                case 14:
                    UserManager.getInstance().setPayType(4);
                    super.onBackPressed();
                    break;
                case 17:
                    UserManager.getInstance().setPayType(39);
                    goPaySuccess();
                    break;
                case 18:
                    super.onBackPressed();
                    break;
                // These results must carry a "money" extra holding an Integer. It is unboxed to an
                // int and applied as the panel's preset amount.
                case REQ_ROOM_GIFT_PAY:
                case 102:
                    Object param = data.getSerializableExtra("money");
                    int money = (int) param;
                    payHelper.selectPresetAmount(money);
                    break;
                default:
                    break;
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            goPayFail();
        }
    }

    @Override
    protected void goPaySuccess() {
        // After the base success handling, reloads the account balance and sets this activity's
        // result to OK for its caller.
        super.goPaySuccess();
        loadAccountInfo();
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the panel to open the charge gift page as this screen is destroyed.
        payHelper.openChargeGiftPage();
    }

    @Override
    public void onBackPressed() {
        // In large-amount mode, back only reports events and the screen stays open. Otherwise it
        // reports one event and closes.
        if (payHelper.isLargeAmountEnabled()) {
            EventReporter.onEvent(this, "113",  "11302");
            EventReporter.onEvent(this, "113", "112", false, true);
        } else {
            EventReporter.onEvent(this, "112",  "97");
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the panel's package info each time the screen comes to the foreground.
        payHelper.refreshPackageInfo();
        EventReporter.onEvent(this, "112", "99");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest extras.
        setIntent(intent);
    }


    /**
     * Receives the panel's events and turns them into navigation, messages or config reloads.
     */
    private BundlePayCallback payCallback = new BundlePayCallback() {

        @Override
        public void onPayStart() {
            // Mirrors onBackPressed. The else branch calls the base back handling directly,
            // bypassing this class's override.
            if (payHelper.isLargeAmountEnabled()) {
                EventReporter.onEvent(PaymentMethods.this, "113",  "11302");
                EventReporter.onEvent(PaymentMethods.this, "113", "112", true, true);
            } else {
                PaymentMethods.super.onBackPressed();
                EventReporter.onEvent(PaymentMethods.this, "112",  "98");
            }
        }

        @Override
        public void onPayError(String message) {
            showMessage(message);
        }

        @Override
        public void onPayResult(int payItem, int money, Bundle bundle) {
            // Stores the bundle in the inherited extras field before the method code is routed.
            extras = bundle;
            // Codes 8, 2 and 4 go to openUnionPay, openAlipay and openMobileCardPay, and code 29
            // goes to onPaymentChanged. Any other code is ignored.
            switch (payItem) {
                case 8:
                    openUnionPay(money);
                    break;
                case 2:
                    openAlipay(money);
                    break;
                case 4:
                    openMobileCardPay(money);
                    break;
                case 29:
                    onPaymentChanged(money);
                    break;
            }
        }

        @Override
        public void onPayFinish() {
            // Each time the panel finishes, the charge config is requested again and the panel is
            // told the result.
            loadRoomId();
        }
    };

}
