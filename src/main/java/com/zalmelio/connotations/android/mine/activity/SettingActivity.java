/*
 * Opens a single screen hosting SettingFragment in a container created in code. onResume applies
 * the night-mode brightness each time the screen returns to the front, so a change made in the
 * settings takes effect on return.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

/**
 * 设置: hosts SettingFragment.
 */
public class SettingActivity extends AppCompatActivity {

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Gives the programmatic container the id that the fragment transaction targets.
        container.setId(R.id.container);
        setContentView(container);
        // Skipped on recreation, where the fragment manager restores SettingFragment itself;
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SettingFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Night mode on applies the stored value (default 0); off restores the system brightness.
        if ((Boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }
}
