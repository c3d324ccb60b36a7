package com.zalmelio.adlibrary.bean;

import java.io.Serializable;

/**
 * A row of the play history that holds an ad; type tells which ad network (AppConfig.AD_GDT, AD_GDTMB).
 */
public class AdHistoryBean implements Serializable {
    private String type;
    private transient Object adData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getAdData() {
        return adData;
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }

    public void setAdView(com.qq.e.ads.nativ.NativeExpressADView adView) {
        this.adData = adView;
    }
}
