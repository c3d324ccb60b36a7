package com.galmeto.meshow.main.more;

import android.os.Bundle;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.room.util.RoomExitHelper;

/**
 * Customer service: opens the customer-service web page and closes.
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomExitHelper.openCustomerService(this);
        finish();
    }
}
