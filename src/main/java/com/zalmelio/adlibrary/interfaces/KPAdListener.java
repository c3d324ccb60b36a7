/*
 * Callbacks reporting an ad being presented, clicked, dismissed, or failing with a message.
 */
package com.zalmelio.adlibrary.interfaces;

public interface  KPAdListener {

   void onAdDismissed();

   void onAdPresent();

   void onAdFailed(String msg);

   void onAdClick();

}
