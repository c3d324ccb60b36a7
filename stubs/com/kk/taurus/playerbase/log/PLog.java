// Stands in for PlayerBase's PLog: debug logging.
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
