// Stand-in for the ad control of the ad library: the ad network (GDT) is an outside service that
// is not rebuilt, so a feed-ad request always answers that no ad is there.
package com.zalmelio.adlibrary;

import android.content.Context;

import com.zalmelio.adlibrary.interfaces.PosAdListener;

/**
 * Asks the ad network for the ads shown between list rows.
 */
public class ADControl {

    public static void ShowPosAd(Context context, PosAdListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }
}
