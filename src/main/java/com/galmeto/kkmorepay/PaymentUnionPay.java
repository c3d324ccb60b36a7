/*
 * Runs a UnionPay top-up for the amount and room id given in the launching intent. It asks the
 * server for a trade through TradeRequest, hands the trade number to the UnionPay plugin with
 * UPPayAssistEx.startPay, and on the plugin's success result re-reads the balance until the stored
 * money has grown. When the com.unionpay package is absent, an install dialog opens the market
 * page, and the payment restarts on a package-added or package-replaced broadcast or on the first
 * resume after the install click. The fields money, referId and orderId are shared by these
 * callbacks, and orderId is filled only after the server returns a trade.
 */
package com.galmeto.kkmorepay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.payment.parse.MoneyParser;
import com.galmeto.payment.parse.TradeParser;
import com.galmeto.payment.request.BalanceRequest;
import com.galmeto.payment.request.MoneyRequest;
import com.galmeto.payment.request.TradeRequest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.ChannelType;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.unionpay.UPPayAssistEx;

public class PaymentUnionPay extends BaseActivity {
    private static final String TAG = "PaymentUnionPay";
    /**
     * Passed unchanged as the last argument of UPPayAssistEx.startPay.
     */
    private String payType = "00";

    private KKLoadingDialog loadingDialog;
    /**
     * Room id from the "PaymentMethods.roomid" extra, or 0 when absent; it is sent with the trade
     * and balance requests and put in the dispatched message.
     */
    private long referId;
    /**
     * Amount from the "money" extra; zero or a negative value makes startPayment return without
     * doing anything.
     */
    private int money;
    /**
     * Order id of the current trade; when it is non-empty, a failed balance check offers a retry
     * by order query instead of a plain back button.
     */
    private String orderId;
    private PackageReceiver packageReceiver;
    /**
     * Set by the install click so the next onResume restarts the payment; cleared by onResume or
     * by the package receiver so only one of them starts it.
     */
    private boolean pendingResume = false;

    /**
     * Built once and reused, so repeated requests to show it never stack several dialogs.
     */
    private Dialog installDialog;

    // Returns true when the UnionPay plugin is not installed
    private static boolean isUnionPayNotInstalled(Activity activity) {
        boolean uninstalled = false;
        PackageManager pm = activity.getPackageManager();
        try {
            // Only the thrown NameNotFoundException matters; the returned PackageInfo is
            // discarded.
            pm.getPackageInfo("com.unionpay", PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            uninstalled = true;
        }
        return uninstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.kk_charging_layout);
        referId = getIntent().getLongExtra("PaymentMethods.roomid", 0L);

        ((TextView) this.findViewById(R.id.kk_title_text)).setText(R.string.kk_give_money);
        ((ImageView) this.findViewById(R.id.left_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        money = getIntent().getIntExtra("money", 0);
        // Registered before startPayment so that an install begun from the install dialog is
        // already being watched; onDestroy unregisters it.
        registerPackageReceiver();
        startPayment(money);
    }

    /**
     * Gives the caller RESULT_OK after a confirmed balance increase, or -100 after a failure; the
     * cancel paths call finish() directly and set no result.
     */
    private void finishWithResult(boolean result) {
        if (result) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setResult(-100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        // releaseOwner nulls the back-reference, so onReceive does nothing even if it still runs
        // after this point.
        if (null != packageReceiver) {
            packageReceiver.releaseOwner();
            unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    /**
     * As an inner class it also reads money and writes pendingResume of the enclosing activity
     * directly.
     */
    private class PackageReceiver extends BroadcastReceiver {
        PaymentUnionPay owner = null;

        public PackageReceiver(PaymentUnionPay activity) {
            owner = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")
                    || intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
                // Package broadcasts carry a URI in the "package" scheme, whose scheme-specific
                // part is the package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                Logger.debug(TAG, "onReceive packageName = " + packageName + " action = " + intent.getAction());
                if ("com.unionpay".equals(packageName)) {
                    if(null != owner) {
                        // Cleared so that the onResume that follows the return from the market
                        // does not start a second payment.
                        pendingResume = false;
                        owner.startPayment(money);
                    }
                }
            }
        }

        public void releaseOwner() {
            owner = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a result intent no pay_result can be read, so the activity stays open.
        if (data == null) {
            return;
        }
        // Compared case-insensitively; a value other than success, fail or cancel falls through
        // with no action.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Logger.debug(TAG, "Union Pay success!");
            showLoading(R.string.unionpay_is_success_get_meshow_money);
            // The plugin's success is not taken as final; the new balance is fetched and compared
            // with the cached one first.
            queryBalance(referId);
        } else if (str.equalsIgnoreCase("fail")) {
            Logger.debug(TAG, "Union Pay failed");
            AppUtils.showShortToast(this, getString(R.string.payment_unknown_error));
            finishWithResult(false);
        } else if (str.equalsIgnoreCase("cancel")) {
            Logger.debug(TAG, "Union Pay cancelled");
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The inner handleResult only forwards to handleBalanceResponse; referId is the second
     * constructor argument of the request.
     */
    private void queryBalance(long referId) {
        TaskManager.getInstance().submitTask(new BalanceRequest(new ResponseCallback<MoneyParser>() {

                	@Override
                	public void onResponse(MoneyParser resultMsg) throws Exception {
                		handleResult(resultMsg);
                	}

                    public void handleResult(final MoneyParser resultMsg) throws Exception {
                        handleBalanceResponse(resultMsg);
                    }
                }, referId)
        );
    }

    /**
     * Success needs result code 0 and a parsed amount strictly above the cached money. For
     * example, with 500 cached, a server value "800" is stored, toasted, returned as RESULT_OK and
     * dispatched, while "500" leaves doFinishing false and shows a dialog.
     */
    private void handleBalanceResponse(MoneyParser resultMsg) {
        dismissLoading();
        boolean doFinishing = false;
        if (resultMsg.getResultCode() == 0) {
            String strMoney = resultMsg.money;
            if (!TextUtils.isEmpty(strMoney)) {
                try {
                    long newMoney = Long.parseLong(strMoney);
                    if (UserManager.getInstance().getMoney() < newMoney) {
                        doFinishing = true;
                        UserManager.getInstance().setMoney(newMoney);
                        AppUtils.showToastById(PaymentUnionPay.this, R.string.kk_fill_money_success);
                        finishWithResult(true);
                        // The message carries the new money string and referId as text.
                        MessageBus.getInstance()
                                .dispatch(new AppMessage(10005030, 0L, 0, resultMsg.money, "" + referId, null));
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric amount leaves doFinishing false, so the user gets the dialog
                    // below rather than a crash.
                    e.printStackTrace();
                }
            }
        }
        // 若自动刷新失败
        if (!doFinishing) {
            // With no cancel button, the only choice is to retry by order id, which repeats until
            // the balance is seen to grow.
            if (!TextUtils.isEmpty(orderId)) {
                //充值已成功，刷新失败，提示并允许重试
                new MessageDialog.Builder(PaymentUnionPay.this)
                        .setMessage(R.string.kk_fill_money_success)
                        .setOkButton(R.string.unionpay_is_success_get_meshow_money_refresh, (dialog) -> {
                            // The retry goes through the order query, not the balance query, and
                            // the loading dialog is shown after the task is submitted.
                            queryOrder(orderId);
                            showLoading(R.string.unionpay_is_success_get_meshow_money);
                        })
                        .hideCancelButton()
                        .create().show();
            } else {
                // Without an order id there is nothing to query again, so the only button leaves
                // the page.
                new MessageDialog.Builder(PaymentUnionPay.this)
                        .setMessage(R.string.unionpay_is_success_get_meshow_money_failed)
                        .setOkButton(R.string.kk_s_back_page, (dialog -> finish()))
                        .hideCancelButton()
                        .create()
                        .show();
            }
        }
    }
    /**
     * Looks up the order by its id; the response is handled by handleOrderQuery with the same id.
     */
    void queryOrder(String orderId) {
        TaskManager.getInstance().submitTask(new MoneyRequest(orderId, (resultMsg -> {
            {
                handleOrderQuery(orderId, resultMsg);
            }
        })));
    }

    /**
     * Uses the same rule as handleBalanceResponse, a strictly larger amount, but dispatches no
     * AppMessage. Result codes 30001005 and 30001007 open the relogin dialog with the
     * invalid-token message, and in that branch the loading dialog is not dismissed.
     */
    private void handleOrderQuery(String orderId, MoneyParser resultMsg) throws Exception {
        final long resultStatus = resultMsg.getResultCode();
        if (resultStatus == 30001005 || resultStatus == 30001007) {
            if (!isFinishing()) {
                AppUtils.showReloginDialogForContext(PaymentUnionPay.this, getString(R.string.app_name), getString(R.string.kk_error_http_invalid_token), false);
            }
        } else {
            boolean doFinishing = false;
            dismissLoading();
            if (resultStatus == 0) {
                String strMoney = resultMsg.money;
                Logger.debug(TAG, "New money=" + strMoney);
                if (!TextUtils.isEmpty(strMoney)) {
                    try {
                        long newMoney = Long.parseLong(strMoney);
                        if (UserManager.getInstance().getMoney() < newMoney) {
                            doFinishing = true;
                            UserManager.getInstance().setMoney(newMoney);
                            AppUtils.showToastById(PaymentUnionPay.this, R.string.kk_fill_money_success);
                            finishWithResult(true);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Each tap on OK submits another MoneyRequest, so the dialog comes back until an
            // amount above the cached money arrives.
            if (!doFinishing) {
                if (!TextUtils.isEmpty(orderId)) {
                    //充值已成功，刷新失败，提示并允许重试
                    new MessageDialog.Builder(PaymentUnionPay.this)
                            .setMessage(R.string.kk_fill_money_success)
                            .setOkButton(R.string.unionpay_is_success_get_meshow_money_refresh, dia -> {
                                        queryOrder(orderId);
                                        showLoading(R.string.unionpay_is_success_get_meshow_money);
                                    }
                            )
                            .hideCancelButton()
                            .create().show();
                } else {
                    new MessageDialog.Builder(PaymentUnionPay.this)
                            .setMessage(R.string.unionpay_is_success_get_meshow_money_failed)
                            .setOkButton(R.string.kk_s_back_page, (dialog -> finish()))
                            .hideCancelButton()
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * Checks run in this order: a positive amount, then not the internal autotest channel, then
     * plugin installed. onCreate, the package receiver and onResume all enter here.
     */
    private void startPayment(int money) {
        if (money <= 0) {
            return;
        }
        // 内部自动测试账号, 不走实际充值流程.
        if (ChannelType.CHANNEL_INTERNAL_AUTOTEST.matchesCode(UserManager.getInstance().getChannelId())) {
            return;
        }
        // 检查是否已安装【银联支付控件】
        if (isUnionPayNotInstalled(this)) {
            showInstallDialog();
            return;
        }

        Logger.debug(TAG, "referID: " + referId);

        // The third constructor argument is fixed at 0; the non-cancelable loading dialog stays up
        // until handlePaymentOrder dismisses it.
        TaskManager.getInstance().submitTask(new TradeRequest(money, referId, 0, resultMsg -> handlePaymentOrder(resultMsg)));
        showLoading(R.string.payment_getting_order);
    }

    private void handlePaymentOrder(TradeParser resultMsg) {
        final long resultStatus = resultMsg.getResultCode();
        // Same relogin handling as handleOrderQuery; the dialog is skipped once the activity is
        // finishing.
        if (resultStatus == 30001005 || resultStatus == 30001007) {
            if (!isFinishing()) {
                AppUtils.showReloginDialogForContext(PaymentUnionPay.this, getString(R.string.app_name), getString(R.string.kk_error_http_invalid_token), false);
            }
        } else {
            dismissLoading();

            if (resultStatus == 0) {
                String tnStr= resultMsg.tradeNumber;
                String tnOrderId= resultMsg.orderId;
                // Both values are required: the trade number drives the plugin and the order id
                // drives later retries.
                if (TextUtils.isEmpty(tnStr) || TextUtils.isEmpty(tnOrderId)) {
                    Logger.warn(TAG, "empty trade number or order id!");
                    AppUtils.showToastById(PaymentUnionPay.this, R.string.payment_get_order_failed);
                    finishWithResult(false);
                } else {
                    // Stored before the plugin starts, because the balance handlers read it after
                    // onActivityResult.
                    orderId = tnOrderId;
                    // The plugin reports its outcome through onActivityResult with a pay_result
                    // extra.
                    int ret = UPPayAssistEx.startPay(PaymentUnionPay.this, null, null, tnStr, payType);
                    // 2: plugin needs upgrade, -1: plugin not found
                    if (ret == 2 || ret == -1) {
                        Logger.error(TAG, " plugin not found or need upgrade!!!");
                        showInstallDialog();
                    }
                    Logger.info(TAG, "UPPayAssistEx.startPay ret: " + Integer.toString(ret));
                    if (!TextUtils.isEmpty(tnOrderId)) {
                        // Records event "90" with the user id and the order id.
                        EventReporter.reportEvent(null, UserManager.getInstance().getUserId(), "90", tnOrderId);
                    }
                }
            } else if (resultStatus == 103) {
                AppUtils.showToastById(PaymentUnionPay.this, R.string.payment_get_order_failed);
                finishWithResult(false);
            } else if (resultStatus == 5040150) { // 限额
                // The server's maxAmount is formatted into the message text.
                AppUtils.showLongToast(PaymentUnionPay.this, getString(R.string.payment_get_order_failed_limit_amount, String.valueOf(resultMsg.maxAmount)));
                finishWithResult(false);
            } else if (resultStatus == 5040151) {
                AppUtils.showLongToast(PaymentUnionPay.this, getString(R.string.payment_get_order_failed_limit_actor));
                finishWithResult(false);
            } else if (resultStatus == 30003019) {
                AppUtils.showToastById(PaymentUnionPay.this, R.string.payment_order_duplicated);
                finishWithResult(false);
            } else {
                AppUtils.showToastById(PaymentUnionPay.this, R.string.payment_get_order_failed_network);
                finishWithResult(false);
            }
        }
    }

    private void registerPackageReceiver() {
        packageReceiver = new PackageReceiver(this);
        IntentFilter intent = new IntentFilter();
        // Without the "package" data scheme the filter would not match package broadcasts, which
        // always carry a package URI.
        intent.addDataScheme("package");
        intent.addAction("android.intent.action.PACKAGE_ADDED");
        intent.addAction("android.intent.action.PACKAGE_REPLACED");
        registerReceiver(packageReceiver, intent);
    }

    /**
     * Creates a fresh non-cancelable dialog on each call and overwrites the field, so the user
     * cannot dismiss it while a request is pending.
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
     * Nulling the field makes a second call do nothing.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Can be reached twice in one payment, from the install check in startPayment and from a
     * startPay return code, so the isShowing check keeps a single dialog on screen.
     */
    private void showInstallDialog(){
        if (installDialog == null) {
            installDialog = new MessageDialog.Builder(this)
                    .setMessage(R.string.unionpay_need_plugin)
                    .setOkButton(R.string.kk_s_install_app, this::onInstallClick)
                    .setCancelButton(this::onCancelInstall)
                    .create();
        }

        if (!installDialog.isShowing()) {
            installDialog.show();
        }
    }

    /**
     * pendingResume is set after the market activity is started, so returning to this screen
     * retries the payment.
     */
    private void onInstallClick(MessageDialog dialog) {
        installUnionPayPlugin();
        pendingResume = true;
        installDialog.dismiss();
    }

    /**
     * Leaves without calling setResult, the same as a cancelled payment.
     */
    private void onCancelInstall(MessageDialog dialog) {
        finish();
    }

    private void installUnionPayPlugin() {
        // A market: URI opens the store entry for the com.unionpay package.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unionpay")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset here, so only the first resume after the install click calls startPayment.
        if (pendingResume) {
            pendingResume = false;
            startPayment(money);
        }
    }
}
