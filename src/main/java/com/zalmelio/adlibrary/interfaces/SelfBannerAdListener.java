/*
 * Callbacks for a banner carried as an ADBean: received, failed, or clicked.
 */
package com.zalmelio.adlibrary.interfaces;

import com.zalmelio.adlibrary.bean.ADBean;

public interface SelfBannerAdListener {

   void onADReceiv(ADBean bean);

   void onAdFailed();

   void onAdClick(ADBean mADBean);

}
