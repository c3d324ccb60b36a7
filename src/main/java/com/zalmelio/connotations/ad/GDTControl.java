/*
 * Starts a splash ad when the system config allows it and passes the SDK's splash callbacks on to
 * the app's KPAdListener, checking the listener for null each time.
 */
package com.zalmelio.connotations.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmelio.adlibrary.interfaces.KPAdListener;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTControl {
    /**
     * When isShowKp is false nothing is requested and adListener gets no callback, so the caller
     * has to move on by itself. getSysConfig supplies defaults with showKp true when nothing is
     * stored, so config is not null here.
     */
    public static void fetchSplashAD(Activity activity, ViewGroup adContainer,
                                     final KPAdListener adListener, int fetchDelay) {
        SysConfigBean config = AppConfiguration.getSysConfig();
        if (config != null && config.isShowKp()) {
            SplashADListener splashListener = new SplashADListener() {
                @Override
                public void onADDismissed() {
                    if (adListener != null) {
                        adListener.onAdDismissed();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (adListener != null) {
                        // Only the error message is passed on; the error code is dropped.
                        adListener.onAdFailed(error.getErrorMsg());
                    }
                }

                @Override
                public void onADPresent() {
                    if (adListener != null) {
                        adListener.onAdPresent();
                    }
                }

                @Override
                public void onADClicked() {
                    if (adListener!=null) {
                        adListener.onAdClick();
                    }
                }

                // Countdown ticks and exposure are not passed on to the listener.
                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADExposure() {

                }
            };
            // The SplashAD is not kept; it is built with the config's app id and splash position
            // id, and fetchDelay is passed to it unchanged.
            new SplashAD(activity, adContainer,
                    config.getAdAppid(), config.getKpAdPosId(),
                    splashListener, fetchDelay);
        }
    }
}
