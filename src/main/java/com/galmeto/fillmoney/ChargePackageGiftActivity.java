/*
 * Lists recharge packages from the cached server config and sends the chosen amount onward.
 * setupPackageList needs ServerConfig's PaymentData; when that is missing, loadPackages fetches it
 * with ChargeConfigRequest and stores it in the config, and onLoadResult then calls
 * setupPackageList again. A click either opens PaymentMethods for the room or returns the amount
 * to the caller.
 */
package com.galmeto.fillmoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.cfg.ServerConfig;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.cfg.PaymentData;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.fillmoney.PaymentMethods;
import com.galmeto.payment.parse.ConfigParser;
import com.galmeto.payment.request.ChargeConfigRequest;

public class ChargePackageGiftActivity extends BaseActivity {

    ListView packageList;
    ChargePackageAdapter adapter;
    protected KKLoadingDialog loadingDialog;

    private long roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which selects the return-result branch on click.
        roomId = getIntent().getLongExtra("PaymentMethods.roomid", 0);

        setContentView(R.layout.kk_charge_package);
        initViews();
        setupPackageList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupPackageList() {
        ServerConfig config = ConfigManager.getInstance().getConfig();
        // With no config at all, the list stays empty and nothing is fetched.
        if (config == null) {
            return;
        }

        PaymentData paymentData = config.getPaymentData();
        // Missing payment data starts a fetch; the adapter is built only on the later call that
        // finds the data.
        if (paymentData == null) {
            loadPackages();
            return;
        }
        adapter = new ChargePackageAdapter(this);
        packageList.setAdapter(adapter);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each clicked view's tag must be an Integer amount, because it is unboxed with an
                // int cast.
                if (roomId > 0) {
                    Intent intent = new Intent(ChargePackageGiftActivity.this,
                            PaymentMethods.class);
                    intent.putExtra("PaymentMethods.roomid", roomId);
                    intent.putExtra("money", (int) v.getTag());
                    startActivity(intent);
                    finish();
                } else {
                    // Returned with RESULT_OK and the money extra.
                    Intent intent = new Intent();
                    intent.putExtra("money", (int) v.getTag());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

        });
    }

    private void loadPackages() {
        showLoading();
        TaskManager.getInstance().submitTask(new ChargeConfigRequest(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse rs) throws Exception {
                onConfigParsed((ConfigParser) rs);
            }

            public void onConfigParsed(ConfigParser configParser) throws Exception {
                if (configParser.getResultCode() == 0) {
                    PaymentData payData = configParser.config;
                    // Stored in the shared config, so the next setupPackageList call finds it
                    // instead of fetching again.
                    ConfigManager.getInstance().getConfig().setPaymentData(payData);
                    onLoadResult(true);
                } else
                    onLoadResult(false);
            }
        }));
    }

    /**
     * Reuses one dialog instance, dismissing it first so show() is not stacked on an already
     * visible dialog.
     */
    private void showLoading() {
        dismissLoading();
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Keeps the instance so showLoading can reuse it.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {
        TextView titleTx = findViewById(R.id.kk_title_text);
        titleTx.setText(R.string.kk_charge_title);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        packageList = findViewById(R.id.packageList);
    }

    /**
     * Called from the request callback with the outcome; failure only shows a toast, and the list
     * stays empty.
     */
    public void onLoadResult(boolean success) {
        dismissLoading();
        if (success) {
            setupPackageList();
        } else {
            AppUtils.showToastById(this, R.string.kk_load_failed);
        }
    }

}
