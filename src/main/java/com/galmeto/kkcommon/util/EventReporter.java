package com.galmeto.kkcommon.util;

import android.content.Context;

/**
 * Every method has an empty body, so calls record nothing and return at once.
 */
public class EventReporter {
    public static void reportEvent(Context context, String eventId, long spent, long duration, int errorType, int rsltCode) {
    }
    
    public static void logEvent(String eventId) {
    }
    
    public static void logEventWithValue(String eventId, long value) {
    }
}
