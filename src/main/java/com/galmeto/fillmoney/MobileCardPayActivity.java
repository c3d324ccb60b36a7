/*
 * Pays with a mobile phone card. CardPayView collects the card details and calls payCallback.pay,
 * which submits a PayRequest with an order id built on the device. The response either updates the
 * cached balance and finishes with RESULT_OK, or shows a message for the failure code and calls
 * goPayFail. roomId, extras, showMessage, goPaySuccess and goPayFail come from CommonPayActivity.
 * Analytics events are reported on resume, on back and on the title-bar button.
 */
package com.galmeto.fillmoney;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmeto.fillmoney.newpay.CardPayView;
import com.galmeto.fillmoney.newpay.CommonPayActivity;
import com.galmeto.fillmoney.newpay.callback.CardPayCallback;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.PayShowMoneyParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.payment.request.PayRequest;

import java.text.SimpleDateFormat;

public class MobileCardPayActivity extends CommonPayActivity {
    private static final String TAG = "MobileCardPayActivity";
    /** 支付功能展示 */
    private CardPayView payPresenter;
    /** 等待动画更新 */
    private KKLoadingDialog loadingDialog;
    /** 充值页面回调 */
    private CardPayCallback payCallback = new CardPayCallback() {
        // Stores the view's bundle in extras before the request is sent.
        @Override
        public void pay(int type, int amount, int carrierType, String Pin,
                        String password, Bundle bundle) {
            extras = bundle;
            requestCardPay(type, amount, carrierType, Pin, password);
        }

        @Override
        public void onPayStart() {
            finish();
        }

        @Override
        public void onPayError(String errMsg) {
            showMessage(errMsg);
        }

        @Override
        public void onPayFinish() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_moblie_card_pay_layout);

        payPresenter = new CardPayView(this, findViewById(R.id.mobile_card_root), payCallback);

        TextView titleTx = findViewById(R.id.kk_title_text);
        titleTx.setText(R.string.kk_mobile_card_payment);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported after finish() is called; finish() does not stop this
                // method.
                finish();
                EventReporter.reportEvent(MobileCardPayActivity.this, "114", "98");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.reportEvent(this, "114", "99");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventReporter.reportEvent(this, "114", "97");
    }

    /**
     * Creates a new non-cancellable dialog on every call; loadRoomId is what dismisses and clears
     * it.
     */
    private void showLoading(int resId) {
        loadingDialog = new KKLoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(resId));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Despite its name, this only dismisses and clears the loading dialog; it is the first step
     * when the pay response arrives.
     */
    private void loadRoomId() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String buildOrderId() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
        final long time = System.currentTimeMillis();
        return dateformat.format(time) + "-" + "191180" + "-" + time / 10;
    }

    private void requestCardPay(int type, int amount, int carrierType, String Pin, String password) {

        Logger.error(TAG, "fillMoney start");
        showLoading(R.string.payment_getting_order);
        // The same id is sent with PayRequest and reported on success, so the event matches the
        // request.
        final String orderId = buildOrderId();

        TaskManager.getInstance().submitTask(new PayRequest(type, amount, Pin, password, carrierType,
                roomId, 0, "", orderId, new ResponseCallback() {

            @Override
            public void onResponse(BaseResponse rs) throws Exception {
                onPayResult((PayShowMoneyParser) rs);
            }

            public void onPayResult(PayShowMoneyParser result) throws Exception {
                Logger.error(TAG, "fillMoney resp");
                loadRoomId();
                long resultCode = result.getResultCode();
                // Relogin codes return early, without goPayFail.
                if (resultCode == 30001005L || resultCode == 30001007L) {
                    if (!isFinishing()) {
                        AppUtils.showReloginDialogForContext(MobileCardPayActivity.this, getString(
                                R.string.app_name),
                                getString(R.string.kk_error_http_invalid_token), false);
                    }
                    return;
                }

                if (resultCode == 0) {
                    // The showMoney > 0 guard keeps a zero or missing amount from overwriting the
                    // cached balance.
                    if (result.showMoney > 0) {
                    	UserManager.getInstance().setBalance(result.showMoney);
                    	MessageBus.getInstance().dispatch(new AppMessage(10005030, 0L, 0, "" + result.showMoney, "" + roomId, null));
                    }
                    AppUtils.showToastById(MobileCardPayActivity.this, R.string.kk_fill_money_success);
                    EventReporter.reportEvent(null, UserManager.getInstance().getUserId(), "90", orderId);
                    goPaySuccess();
                    // -1 is Activity.RESULT_OK.
                    setResult(-1);
                    finish();
                    EventReporter.reportEvent(MobileCardPayActivity.this, "114", "11409");
                } else {
                    Logger.error(TAG, "fillMoney failed->" + resultCode);
                    // 91 shows a payment-timeout toast; codes with no specific case below are
                    // described through ErrorCodes.describe.
                    if (resultCode == 91)
                        AppUtils.showShortToast(MobileCardPayActivity.this,
                                getString(R.string.kk_error_payment_timeout));
                    else if (resultCode == 5040150L) {
                        AppUtils.showLongToast(MobileCardPayActivity.this, getString(
                                R.string.payment_get_order_failed_limit_amount, String.valueOf(result.maxAmount)));
                    } else if (resultCode == 5040151L) {
                        AppUtils.showLongToast(MobileCardPayActivity.this, getString(
                                R.string.payment_get_order_failed_limit_actor));
                    } else if (resultCode == 30003019L) {
                        AppUtils.showToastById(MobileCardPayActivity.this, R.string.payment_order_duplicated);
                    } else
                        AppUtils.showShortToast(MobileCardPayActivity.this, ErrorCodes.describe(resultCode));
                    // Runs for every non-zero code other than the relogin codes.
                    goPayFail();

                }
            }
        }));
    }

}
