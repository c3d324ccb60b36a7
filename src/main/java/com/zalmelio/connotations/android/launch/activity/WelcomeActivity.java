/*
 * Runs the launch screen and starts MainActivity exactly once, after two separate events: the
 * presenter's jumpTo and the end of the splash ad. onCreate fills the labels, then calls the
 * presenter's initConfig and init, and the presenter answers through showKP and jumpTo. Three
 * flags decide the outcome. adShowing makes a jump wait for the ad, jumpRequested lets the ad's
 * end go on with a jump that was held back, and jumped stops a second start.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalmelio.adlibrary.interfaces.KPAdListener;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.ad.GDTControl;
import com.zalmelio.connotations.android.launch.interfaces.WelcomeView;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivityWelcomeBinding;
import com.zalmelio.connotations.utils.PublicUtil;

import javax.inject.Inject;

/**
 * The launcher: shows the app's name and version, fetches the server config, logs the saved user
 * in again in the background, shows the splash ad when the config asks for it, then opens
 * MainActivity once both the start-up work and the ad are over.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeView, WelcomePresenter>
        implements WelcomeView {
    /**
     * Passed as the last argument of GDTControl.fetchSplashAD; that method gives the number its
     * meaning.
     */
    private static final int SPLASH_FETCH_DELAY = 3000;

    @Inject
    WelcomePresenter presenter;

    /**
     * True from the ad fetch until onAdDismissed or onAdFailed. While it is true, jumpTo only
     * records the request.
     */
    private boolean adShowing;
    private boolean jumpRequested;
    /**
     * Set by goMain, so jumpTo and adFinished can both reach goMain without opening MainActivity
     * twice.
     */
    private boolean jumped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_welcome);
        viewBlinding.txtappname.setText(PublicUtil.getAppName());
        // A null app info shows an empty version label instead of throwing; a versionName of "1.2"
        // shows "v1.2".
        viewBlinding.version.setText(PublicUtil.getAppInfo() == null ? "" : "v" + PublicUtil.getAppInfo().versionName);
        presenter.initConfig();
        presenter.init();
    }

    @NonNull
    @Override
    public WelcomePresenter createPresenter() {
        // Returns the injected field rather than building a presenter, so it is null if asked for
        // before injection has run.
        return presenter;
    }

    @Override
    protected void onStatusClick(int status) {
    }

    /**
     * Called on the main thread once the config is known.
     */
    @Override
    public void showKP(boolean isShow) {
        // With isShow false, adShowing stays false and a later jumpTo goes on at once.
        if (!isShow) {
            return;
        }
        runOnUiThread(() -> {
            // Once the jump has happened or the activity is closing, no ad is fetched.
            if (jumped || isFinishing()) {
                return;
            }
            // Set before the fetch starts, so a jumpTo that arrives while the ad is still loading
            // waits for it.
            adShowing = true;
            GDTControl.fetchSplashAD(this, viewBlinding.adsRl, new KPAdListener() {
                @Override
                public void onAdDismissed() {
                    adFinished();
                }

                @Override
                public void onAdPresent() {
                    adShowing = true;
                }

                @Override
                public void onAdFailed(String msg) {
                    // A failed ad is handled like a dismissed one, so the jump is never left
                    // waiting on it.
                    adFinished();
                }

                @Override
                public void onAdClick() {
                }
            }, SPLASH_FETCH_DELAY);
        });
    }

    /**
     * If the ad ends before any jumpTo, this only clears adShowing and the later jumpTo jumps. If
     * jumpTo came first and was held back, this makes the jump.
     */
    private void adFinished() {
        adShowing = false;
        if (jumpRequested) {
            goMain();
        }
    }

    @Override
    public void jumpTo() {
        runOnUiThread(() -> {
            jumpRequested = true;
            if (!adShowing) {
                goMain();
            }
        });
    }

    private void goMain() {
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the welcome screen takes it off the back stack, so Back from MainActivity does
        // not return to it.
        finish();
    }

}
