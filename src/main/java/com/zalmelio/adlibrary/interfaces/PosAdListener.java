/*
 * Callbacks for native ads from the com.qq.e SDK: lists of template views or custom media data
 * after loading, status changes of one item, presentation and failure messages, and a template
 * view being closed.
 */
package com.zalmelio.adlibrary.interfaces;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.List;

public interface PosAdListener {

   void onModelADLoaded(List<NativeExpressADView> ads);

   void onCustomADLoaded(List<NativeMediaADData> ads);

   void onADStatusChanged(NativeMediaADData ad);

   void onAdPresent(String msg);

   void onAdFailed(String msg);

   void onModelADClosed(NativeExpressADView ad);

}
