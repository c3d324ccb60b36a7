/*
 * Hosts a FavoriteFragment and lets it close its overlays before the activity itself exits. On
 * creation it reuses a fragment already restored in the container or adds a new one, then
 * registers itself as the fragment's close listener.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

/**
 * Hosts FavoriteFragment. The fragment's close button is routed here as a back press.
 */
public class FavoriteActivity extends AppCompatActivity implements FavoriteFragment.onCloseClickListener {

    private FavoriteFragment fragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        // Looking up the container first reuses the restored fragment after recreation, so the
        // listener below is reattached every time onCreate runs.
        fragment = (FavoriteFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = FavoriteFragment.getInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
        fragment.setOnCloseClickListener(this);
    }

    //====================  夜间模式亮度  =========================================
    @Override
    protected void onResume() {
        super.onResume();
        // Applies the night brightness when night_model is set, otherwise the system brightness.
        if ((Boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer per press: an open comment view first, then a big image, and only
        // then the activity.
        if (fragment.isShowComment()) {
            fragment.closeCommentFragment();
            return;
        }
        if (fragment.isShowBigImage()) {
            fragment.closeBigImage();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Because this calls onBackPressed, the close button follows the same order and may close a
     * comment or an image instead of the screen.
     */
    @Override
    public void closeCommentFragment() {
        onBackPressed();
    }
}
