// Stands in for the camera library's LogUtil: debug and error logging.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
