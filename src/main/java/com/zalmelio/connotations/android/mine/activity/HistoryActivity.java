/*
 * Hosts a RecommendFragment built with fixed arguments, reusing a restored one from the container
 * after recreation. The fragment's close action finishes the activity directly, while the back key
 * first closes an open comment view.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

/**
 * 用户历史记录
 */
public class HistoryActivity extends AppCompatActivity {

    private RecommendFragment fragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Reusing the restored fragment means the close listener is set on the instance actually
        // shown.
        fragment = (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = RecommendFragment.getInstance("", false, true, true);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
        // finish is called directly, bypassing the comment check in onBackPressed.
        fragment.setOnCloseClickListener(this::finish);
    }

    //====================  夜间模式亮度  =========================================
    @Override
    protected void onResume() {
        super.onResume();
        // Applies the stored night brightness when night_model is true, otherwise the system
        // brightness.
        if ((Boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }

    @Override
    public void onBackPressed() {
        // There is no big-image step here; only an open comment view is closed before the default
        // back behaviour.
        if (fragment.isShowComment()) {
            fragment.closeCommentFragment();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
