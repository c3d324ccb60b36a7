/*
 * Base activity for payment screens. On creation it reads the room id from the intent, defaulting
 * to 0. It offers helpers to show a web page titled with the notify string, to open the success
 * screen for a result while forwarding extras if a subclass has set them, and to open the failure
 * screen.
 */
package com.galmeto.fillmoney.newpay;

import android.content.Intent;
import android.os.Bundle;

import com.galmeto.fillmoney.PayFailActivity;
import com.galmeto.fillmoney.PaySuccessActivity;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.WebviewLauncher;

public class CommonPayActivity extends BaseActivity {
    protected long roomId;
    /**
     * Left null unless a subclass sets it; goPaySuccess then starts the success screen without
     * extras.
     */
    protected Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRoomId();
    }

    private void loadRoomId() {
        Intent intent = getIntent();
        roomId = intent.getLongExtra("PaymentMethods.roomid", 0);
    }


    protected void showMessage(String url) {
        new WebviewLauncher().setContext(this).setUrl(url).setTitle(getString(R.string.activity_notify)).start();
    }

    protected void goPaySuccess() {
        Intent paySuccess = new Intent(this, PaySuccessActivity.class);
        if (extras != null) {
            paySuccess.putExtras(extras);
        }
        startActivityForResult(paySuccess, 18);
    }

    protected void goPayFail() {
        startActivity(new Intent(this, PayFailActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
