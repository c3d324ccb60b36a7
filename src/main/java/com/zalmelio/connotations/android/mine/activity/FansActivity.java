/*
 * Shows a FollowMeFragment for a user id passed in the launching Intent, and sets screen
 * brightness on each resume from the night-mode preferences. startIntent puts the id in as an
 * extra, and onCreate reads it before building the fragment.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

/**
 * 用户粉丝列表
 */
public class FansActivity extends AppCompatActivity {

    private FollowMeFragment fragment;

    /**
     * Launches with an empty queryUserId rather than null.
     */
    public static void startIntent(Context context) {
        startIntent(context, "");
    }

    public static void startIntent(Context context, String queryUserId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("queryUserId", queryUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // initArguments must run first because the fragment is built from queryUserId.
        initArguments();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and the fragment field stays null.
        if (savedInstanceState == null) {
            fragment = FollowMeFragment.getInstance(queryUserId, "user");
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    private String queryUserId;

    private void initArguments() {
        // getStringExtra returns null when the extra is absent, as with an Intent not built by
        // startIntent.
        if (getIntent() != null) {
            queryUserId = getIntent().getStringExtra("queryUserId");
        }
    }

    //====================  夜间模式亮度  =========================================
    @Override
    protected void onResume() {
        super.onResume();
        // With night_model true, the stored night_model_value is applied, defaulting to 0.
        // Otherwise the system brightness is restored, undoing any night value set earlier.
        if ((Boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }

    /**
     * Both overrides only call super and add no behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
