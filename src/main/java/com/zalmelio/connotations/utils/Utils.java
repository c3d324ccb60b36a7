/*
 * Returns the status bar height in pixels from the platform's dimen resource, or 0 when that
 * resource does not exist.
 */
package com.zalmelio.connotations.utils;

import android.content.Context;

/**
 * Screen metrics for the picture viewer.
 */
public class Utils {

    public static int calcStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
