/*
 * Keeps one shared instance that requests native ads through ADControl.ShowPosAd and stores the
 * latest loaded lists for later reads. init must be called before getAD, since getAD passes on the
 * Context held in a static field, and that field stays null until init runs. Loaded lists replace
 * the stored ones by reference, and the other callbacks do nothing.
 */
package com.zalmelio.adlibrary.utils;

import android.content.Context;

import com.zalmelio.adlibrary.ADControl;
import com.zalmelio.adlibrary.interfaces.PosAdListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.ArrayList;
import java.util.List;

public class GDTManager {

    /**
     * Both lists start empty, so the getters return an empty list rather than null before any
     * load.
     */
    private List<NativeExpressADView> modelADList = new ArrayList<>();
    private List<NativeMediaADData> customADList = new ArrayList<>();

    /**
     * The Context is static, so every call to getAD uses the one set by the last init call.
     */
    private static Context context;

    private GDTManager() {
    }

    public static GDTManager getInsatance(){
        return SingletonHolder.instance;
    }

    /**
     * The holder class is initialized only on the first getInsatance call, and JVM class
     * initialization creates the instance exactly once, even across threads.
     */
    private static class SingletonHolder{
        private static final GDTManager instance = new GDTManager();
    }


    public static void init(Context mContext){
        context = mContext;
    }

    public void getAD(){
        ADControl.ShowPosAd(context, new PosAdListener() {

            // Status, close, present and failure events are ignored, so a failed request leaves
            // the earlier lists in place.
            @Override
            public void onADStatusChanged(NativeMediaADData ad) {

            }

            @Override
            public void onCustomADLoaded(List<NativeMediaADData> ads) {

                setCustomADList(ads);
            }

            @Override
            public void onModelADLoaded(List<NativeExpressADView> ads) {

                setModelADList(ads);
            }

            @Override
            public void onModelADClosed(NativeExpressADView ad) {

            }

            @Override
            public void onAdPresent(String msg) {

            }

            @Override
            public void onAdFailed(String msg) {

            }

        });

    }

    public List<NativeExpressADView> getModelADList() {
        return modelADList;
    }

    public void setModelADList(List<NativeExpressADView> modelADList) {
        this.modelADList = modelADList;
    }

    public List<NativeMediaADData> getCustomADList() {
        return customADList;
    }

    public void setCustomADList(List<NativeMediaADData> customADList) {
        this.customADList = customADList;
    }

}
