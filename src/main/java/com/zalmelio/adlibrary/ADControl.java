/*
 * Loads native express ads for list rows through the ad library and passes its callbacks on to a
 * PosAdListener. Before any request it checks the shared AppConfig: with no config, position ads
 * switched off, or no "posid" key, it reports failure at once and sends no request. Otherwise it
 * asks for AppConfig.AD_COUNT ads at full width and automatic height. Loaded views go to
 * onModelADLoaded, an exposure to onAdPresent, a close to onModelADClosed and a no-ad answer to
 * onAdFailed. Render, click and overlay events are ignored.
 */
package com.zalmelio.adlibrary;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zalmelio.adlibrary.bean.ConfigBean;
import com.zalmelio.adlibrary.config.AppConfig;
import com.zalmelio.adlibrary.interfaces.PosAdListener;

import java.util.List;

/**
 * Asks the ad network (GDT) for the ads shown between list rows, with the ad ids of the ad config
 * (ad_pos_id: "appid" and "posid"), and hands its answers to the listener.
 */
public class ADControl {

    public static void ShowPosAd(Context context, final PosAdListener listener) {
        ConfigBean config = AppConfig.configBean;
        // In these cases onAdFailed runs on the caller's thread before ShowPosAd returns, not
        // later from the ad library.
        if (config == null || !AppConfig.isShowPosAD() || !config.ad_pos_idMap.containsKey("posid")) {
            listener.onAdFailed("no ad for this channel");
            return;
        }
        new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                config.ad_pos_idMap.get("appid"), config.ad_pos_idMap.get("posid"),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        listener.onModelADLoaded(list);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        // The listener receives the view's toString() text, not the view itself.
                        listener.onAdPresent(view.toString());
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        // The closed view object is passed on, so the listener can tell which
                        // loaded ad closed.
                        listener.onModelADClosed(view);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView view) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView view) {
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // Only the library's error message reaches the listener; the error code is
                        // dropped.
                        listener.onAdFailed(error.getErrorMsg());
                    }
                }).loadAD(AppConfig.AD_COUNT);
    }
}
