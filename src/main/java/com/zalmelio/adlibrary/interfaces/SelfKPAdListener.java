/*
 * Callbacks that pass the ADBean with each event: dismissed, presented, failed, or clicked.
 */
package com.zalmelio.adlibrary.interfaces;

import com.zalmelio.adlibrary.bean.ADBean;

public interface SelfKPAdListener {

   void onAdDismissed(ADBean bean);

   void onAdPresent(ADBean bean);

   void onAdFailed(ADBean bean);

   void onAdClick( ADBean bean);

}
