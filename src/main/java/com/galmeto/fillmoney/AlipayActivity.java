/*
 * Runs one Alipay recharge. onCreate reads the room, amount, pay type and good id from the intent,
 * may make sure the Alipay plugin is installed on Unicom channels, and then calls requestPayOrder,
 * which asks the server for a signed order and hands its signData to AlipayPayer. The payer's
 * outcome comes back to PaymentResultHandler as a string message; the handler parses resultStatus
 * and either finishes with a result or, for pay type 0, checks the balance through
 * requestMoneyInfo and handleRechargeResult. All steps share the one loadingDialog field, so each
 * step dismisses the previous dialog before it shows its own. retryState allows one manual balance
 * retry before the failure dialog appears.
 */
package com.galmeto.fillmoney;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.order.OrderInfo;
import com.galmeto.order.OrderParams;
import com.galmeto.kkcommon.ChannelType;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.PaymentOrderParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.payment.parse.KasOrderParser;
import com.galmeto.payment.parse.MoneyParser;
import com.galmeto.payment.request.BalanceRequest;
import com.galmeto.payment.request.KasOrderRequest;
import com.galmeto.payment.request.OrderRequest;

import java.io.File;
import java.lang.ref.WeakReference;

public class AlipayActivity extends BaseActivity {

    private final static String TAG = "AlipayActivity";

    // 支付宝订单成功后查询用户的钱
    private static final int RESET_STATE_NORMAL = 119;
    /**
     * retryState holds one of these two values: NORMAL until a balance check fails, RETRY once the
     * retry dialog has been shown.
     */
    private static final int RESET_STATE_RETRY = 120;
    private KKLoadingDialog loadingDialog = null;
    /**
     * Set from the server order response and returned as the "order_id" extra when the activity
     * finishes successfully.
     */
    private String orderId;
    private long roomId;
    private int pendingCoupon = 0;
    /**
     * 0 checks the balance after Alipay reports success; 1 and 2 finish at once and are also sent
     * to the server as "1" and "2".
     */
    private int payType;
    private String goodId;
    /**
     * Copied into OrderParams.subType; nothing in this class changes it from 0.
     */
    private int subType = 0;
    private int retryState = RESET_STATE_NORMAL;

    private PaymentResultHandler handler = new PaymentResultHandler(this);

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a destroyed
     * activity alive; once the activity is collected, messages are dropped.
     */
    private static class PaymentResultHandler extends Handler {
        private WeakReference<AlipayActivity> activityRef;

        public PaymentResultHandler(AlipayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Overrides dispatchMessage instead of handleMessage, so parsing runs before super
         * delivers the message in the normal way; any exception, including a ClassCastException
         * from a non-String obj, is caught below and only printed.
         */
        @Override
        public void dispatchMessage(Message msg) {
            AlipayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            try {
                String strRet = (String) msg.obj;
                Logger.error(TAG, strRet);
                switch (msg.what) {

                    // Only messages with what 1 are acted on; all others go straight to super.
                    case 1: {
                        activity.dismissLoading();
                        try {
                            String strCheck = "resultStatus={";
                            // Example: "resultStatus={9000};memo={}" gives indexOf 0 plus 14 for
                            // "resultStatus={", so begin is 14, end is 18, and resultCode is
                            // "9000". If "};" is not found after begin, resultCode stays empty.
                            int begin = strRet.indexOf("resultStatus=") + strCheck.length();
                            String resultCode = "";
                            int end = strRet.indexOf("};", begin);
                            if (end > begin)
                                resultCode = strRet.substring(begin, end);

                            if (resultCode.equals("9000")) { // success
                                // After 9000, a payType other than 0, 1 or 2 only dismisses the
                                // loading dialog.
                                if (activity.payType == 0) {
                                    if (!activity.isFinishing()) {
                                        activity.loadingDialog = AppUtils.createProgressDialog(activity, null, activity.getString(R.string.alipay_is_success_get_meshow_money), false, true);
                                        activity.loadingDialog.setCanceledOnTouchOutside(false);
                                    }
                                    activity.requestMoneyInfo(activity.roomId);
                                } else if (activity.payType == 1 || activity.payType == 2) {
                                    activity.finishWithResult(true);
                                }

                            } else { // failed
                                int errorCode = 0; // 6002
                                try {
                                    // An empty or non-numeric resultCode fails to parse and is
                                    // treated as 6002, which falls through to the unknown-error
                                    // branch.
                                    errorCode = Integer.valueOf(resultCode);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    errorCode = 6002;
                                }

                                Logger.info(TAG, "errorCode=" + errorCode);

                                // 6000 shows a remote-server-failed toast and finishes without
                                // setting a result; 6001 finishes silently; every other code shows
                                // an unknown-error toast and finishes with a failure result.
                                if (errorCode == 6000) {
                                    AppUtils.showToastById(activity, R.string.alipay_remote_server_failed);
                                    activity.finish();
                                } else if (errorCode == 6001) {
                                    activity.finish();
                                } else if (errorCode != 6001) {
                                    AppUtils.showToastById(activity, R.string.payment_unknown_error);
                                    Logger.error(TAG, "errorCode=" + errorCode);
                                    activity.finishWithResult(false);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing shows the raw result string to the user
                            // and finishes with a failure result.
                            e.printStackTrace();
                            AppUtils.showShortToast(activity, strRet); // error
                            activity.finishWithResult(false);
                        }
                        break;
                    }
                }

                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_charging_layout);
        Intent intent = getIntent();
        // roomId defaults to 0 when the extra is missing; it is passed to both the order request
        // and the balance request.
        roomId = intent.getLongExtra("PaymentMethods.roomid", 0);

        // pluginReady is false when a plugin install was started; in that case no order is
        // requested during this onCreate.
        boolean pluginReady = true;
        if (AppUtils.isUnicomChannel()) {
            // On Unicom networks the plugin is checked once here with the update check and, when it
            // is present, again inside requestPayOrder without it.
            pluginReady = checkAndInstallPlugin(true);
        }

        // get order info
        long money = intent.getLongExtra("money", 0);
        // payType and goodId must be read before requestPayOrder runs, because it copies them into
        // OrderParams.
        payType = intent.getIntExtra("pay_type", 0);
        goodId = intent.getStringExtra("good_id");
        if (pluginReady) {
            requestPayOrder(money);
        }
        TextView titleTx = findViewById(R.id.kk_title_text);
        titleTx.setText(R.string.kk_give_money);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns false when the plugin is missing and an install has been started, either from a
     * cached apk or from a download on a worker thread. When the plugin is present and alwaysCheck
     * is set, it starts a background version check against the cached apk and still returns true,
     * so ordering does not wait for that check.
     */
    private boolean checkAndInstallPlugin(boolean alwaysCheck) {

        if (!isFinishing()) {
            loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.fill_money_alipay_plugin_check), false, true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        final PayHelper payHelper = new PayHelper(AlipayActivity.this);
        boolean isPluginInstalled = payHelper.isPluginInstalled();

        boolean ret = true;

        if (!isPluginInstalled) {
            dismissLoading();

            File tempFile = new File(StoragePaths.tempApkPath);
            // File.length() returns 0 for a file that does not exist, so a missing or empty cached
            // apk leads to the download path.
            if (tempFile.length() > 0) {
                // 同一次支付，不需要多次下载插件
                payHelper.installPlugin(AlipayActivity.this, StoragePaths.tempApkPath);
            } else {
                final Thread t = new Thread() {
                    @Override
                    public void run() {
                        String url = payHelper.fetchVersion("1.0.0");
                        if (url != null) {
                            // Looper.prepare gives this worker thread a Looper for the install and
                            // toast calls made on it; Looper.loop then keeps the thread running.
                            Looper.prepare();

                            payHelper.installFromUrl(AlipayActivity.this, url, false);
                            Looper.loop();
                        } else {
                            Looper.prepare();
                            AppUtils.showToastById(AlipayActivity.this, R.string.alipay_plugin_check_failed);
                            Looper.loop();
                        }
                    }
                };
                t.start();
            }

            // Tells the caller to stop; no order is requested while the plugin is being installed.
            ret = false;

        } else if (alwaysCheck) {
            File tempFile = new File(StoragePaths.tempApkPath);
            if (tempFile.length() > 0) {
                // 如果插件已经安装，则检查是否有新版本，提示用户更新
                final PackageInfo packageInfo = PayHelper.readPackageInfo(this, StoragePaths.tempApkPath);
                final Thread t = new Thread() {
                    @Override
                    public void run() {
                        String url = payHelper.fetchVersion(packageInfo.versionName);
                        if (!TextUtils.isEmpty(url)) {

                            Looper.prepare();
                            payHelper.installFromUrl(AlipayActivity.this, url, true);
                            Looper.loop();

                        } else {
                            Logger.info(TAG, "is new version");
                        }
                    }
                };
                t.start();
            }
        }

        // When ret is false, the dialog was already dismissed in the not-installed branch.
        if (ret) {
            dismissLoading();
        }

        return ret;
    }

    /**
     * Clears the field after dismissing, so the next step always builds a new dialog; exceptions
     * from dismiss are only printed.
     */
    void dismissLoading() {
        try {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued payment-result messages, so they are not handled after the activity is
        // destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void requestMoneyInfo(final long roomId) {
        BalanceRequest getUserMoneyRequest = new BalanceRequest(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse rs) throws Exception {
                onMoneyInfo((MoneyParser) rs);
            }

            public void onMoneyInfo(MoneyParser result) throws Exception {
                handleRechargeResult(result);
            }
        }, roomId);
        TaskManager.getInstance().submitTask(getUserMoneyRequest);
    }

    /**
     * Decides whether the recharge has arrived by checking that the server balance is larger than
     * the cached balance. Failures lead to one retry dialog and then a final dialog that finishes
     * the activity.
     */
    void handleRechargeResult(MoneyParser result) {

        dismissLoading();

        boolean isSuccess = false;
        long resultCode = result.getResultCode();
        // Relogin codes return before the retry logic, so no retry dialog appears for them.
        if (resultCode == 30001005L || resultCode == 30001007L) {
            if (!isFinishing()) {
                AppUtils.showReloginDialogForContext(this, getString(R.string.app_name), getString(R.string.kk_error_http_invalid_token), false);
            }
            return;
        }

        if (resultCode == 0) {

            if (!TextUtils.isEmpty(result.money)) {
                try {
                    long showMoney = Long.parseLong(result.money);
                    // Example: with a cached balance of 100, a server value of "150" counts as
                    // success and stores 150; a value of "100" means the recharge has not arrived
                    // yet and goes to the retry path.
                    if (UserManager.getInstance().getBalance() < showMoney) {

                        isSuccess = true;
                        UserManager.getInstance().setBalance(showMoney);
                        AppUtils.showToastById(this, R.string.kk_fill_money_success);
                        refreshBalance();
                        // finish() does not end this method; the coupon update and the broadcast
                        // below still run.
                        finishWithResult(isSuccess);
                        int remain = UserManager.getInstance().getPendingCoupon();
                        if (pendingCoupon != 0 && remain != 0) {
                            UserManager.getInstance().setPendingCoupon(remain - 1);
                        }

                        // Broadcasts the new balance string together with the room id as a string.
                        MessageBus.getInstance().dispatch(new AppMessage(10005030, 0L, 0, result.money, roomId + "", null));
                    }
                } catch (NumberFormatException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }

        // The first failure switches retryState to RETRY and offers a refresh button that calls
        // requestMoneyInfo again.
        if (!isSuccess && retryState == RESET_STATE_NORMAL) {
            retryState = RESET_STATE_RETRY;
            new MessageDialog.Builder(this)
                    .setMessage(R.string.kk_fill_money_success)
                    .setOkButton(R.string.kk_fill_money_refresh,
                            this::onRetryDialogClick)
                    .create().show();
        } else if (!isSuccess && retryState == RESET_STATE_RETRY) {
            // A second failure shows a dialog whose button finishes the activity.
            AppUtils.showDialogWithRes(this, R.string.kk_get_meshow_money_failed,
                    this::onFinishDialogClick);
        }

    }

    private void onRetryDialogClick(MessageDialog dialog) {
        requestMoneyInfo(roomId);
    }

    private void onFinishDialogClick(MessageDialog dialog) {
        finish();
    }

    /**
     * Fetches order info with KasOrderRequest and copies its coins and points into UserManager; if
     * orderInfo is null, nothing changes.
     */
    private void refreshBalance() {
        TaskManager.getInstance().submitTask(new KasOrderRequest(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse kasOrderParser) throws Exception {
                onKasOrder((KasOrderParser) kasOrderParser);
            }

            public void onKasOrder(KasOrderParser orderParser) throws Exception {
                OrderInfo orderInfo = orderParser.orderInfo;
                if (orderInfo != null) {
                    int coins = orderInfo.coins;
                    int point = orderInfo.points;
                    UserManager.getInstance().setCoins(coins);
                    UserManager.getInstance().setPoints(point);
                }
            }
        }));
    }

    /**
     * -1 equals Activity.RESULT_OK; failure uses a separate code, -100, with no data.
     */
    private void finishWithResult(boolean success) {
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("order_id", orderId);
            setResult(-1, intent);
            finish();
        } else {
            setResult(-100);
            finish();
        }
    }

    private void requestPayOrder(long iMoney) {

        // On the internal autotest channel no order is requested, and the screen stays open.
        if (ChannelType.CHANNEL_INTERNAL_AUTOTEST.matchesCode(UserManager.getInstance().getChannelCode())) {
            return;
        }

        if (AppUtils.isUnicomChannel()) {
            // Checks for the plugin again without the update check; false means an install has
            // started, so no order is requested.
            boolean ret = checkAndInstallPlugin(false);
            if (!ret) {
                return;
            }
        }

        // Removes any plugin-check dialog before showing the non-cancellable order dialog.
        dismissLoading();
        if (!isFinishing()) {
            loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.payment_getting_order), false, true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false); // 防止重复请求订单号
        }
        // create signData
        OrderParams params = new OrderParams();
        params.amount = iMoney;
        params.roomId = roomId;
        params.subType = subType;
        params.goodId = goodId;
        // For payType 0, params.payType is left unset.
        if (payType == 1) {
            params.payType = "1";
        } else if (payType == 2) {
            params.payType = "2";
        }
        OrderRequest payOrderRequest = new OrderRequest(params, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse rs) throws Exception {
                onPayOrder((PaymentOrderParser) rs);
            }

            public void onPayOrder(PaymentOrderParser result) throws Exception {
                AlipayActivity.this.dismissLoading();
                long resultCode = result.getResultCode();
                if (resultCode == 30001005L || resultCode == 30001007L) {
                    if (!isFinishing()) {
                        AppUtils.showReloginDialogForContext(AlipayActivity.this, getString(R.string.app_name), getString(R.string.kk_error_http_invalid_token), false);
                    }
                    return;
                }
                if (resultCode == 0) {
                    try {
                        AlipayPayer payer = new AlipayPayer();
                        // 联通用户用支付宝插件，并且停止转菊花，等待用户看到充值结果
                        if (AppUtils.isUnicomChannel()) {
                            // The pay result is posted to handler; on Unicom, a true return value
                            // means the loading dialog is dismissed at once.
                            boolean networkInvalid = payer.payAndCheck(result.signData, handler, 1, AlipayActivity.this);
                            if (networkInvalid) {
                                AlipayActivity.this.dismissLoading();
                            }
                        }
                        // 其他用户请求充值结果
                        else {
                            payer.payAsync(result.signData, handler, 1, AlipayActivity.this);
                        }
                        // orderId is assigned only when the pay call returns without throwing.
                        orderId = result.orderId;
                    } catch (Exception e) {
                        AppUtils.showToastById(AlipayActivity.this, R.string.payment_unknown_error);
                        finishWithResult(false);
                    }

                    // Runs whether or not the pay call threw. Example: with the 14-character
                    // prefix at index 0, signData must be longer than 34 characters, and
                    // characters 14 to 33 are reported as the out_trade_no.
                    if (result.signData != null) {
                        String prefix = "out_trade_no=\"";
                        int outTradeNoIndex = result.signData.indexOf(prefix);
                        if (outTradeNoIndex >= 0 && result.signData.length() > outTradeNoIndex + prefix.length() + 20) {
                            String outTradeNo = result.signData.substring(outTradeNoIndex + prefix.length(), outTradeNoIndex
                                    + prefix.length() + 20);
                            EventReporter.reportEvent(null,
                                    UserManager.getInstance().getUserId(), "90", outTradeNo);
                        }
                    }

                } else if (resultCode == 5040150L) {
                    // The message includes the server's maxAmount.
                    AppUtils.showLongToast(AlipayActivity.this, getString(R.string.payment_get_order_failed_limit_amount, String.valueOf(result.maxAmount)));
                    finishWithResult(false);
                } else if (resultCode == 5040151L) {
                    AppUtils.showLongToast(AlipayActivity.this, getString(R.string.payment_get_order_failed_limit_actor));
                    finishWithResult(false);
                } else if (resultCode == 103L) {
                    AppUtils.showToastById(AlipayActivity.this, R.string.payment_get_order_failed);
                    finishWithResult(false);
                } else if (resultCode == 30003019L) {
                    AppUtils.showToastById(AlipayActivity.this, R.string.payment_order_duplicated);
                    finishWithResult(false);
                } else {
                    // Any other result code is reported as a network failure.
                    AppUtils.showToastById(AlipayActivity.this, R.string.payment_get_order_failed_network);
                    finishWithResult(false);
                }
            }
        });
        TaskManager.getInstance().submitTask(payOrderRequest);
    }

}
