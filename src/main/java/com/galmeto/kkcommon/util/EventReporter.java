/*
 * Event-reporting calls that turn each event into one log line. Each non-empty overload chooses
 * its ids and values and passes them to log, which joins them with spaces and writes the result
 * through Logger.info under TAG. No Context or host argument is read by any overload.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;

/**
 * Stand-in for the analytics reporter: nothing is sent anywhere. reportEvent with its six
 * arguments, logEvent and logEventWithValue have empty bodies, so they record nothing and return
 * at once; every other method writes its event, with its page id, event id and parameters, to the
 * log under the tag "Event".
 */
public class EventReporter {
    public static void reportEvent(Context context, String eventId, long spent, long duration, int errorType, int rsltCode) {
    }
    
    public static void logEvent(String eventId) {
    }
    
    public static void logEventWithValue(String eventId, long value) {
    }

    private static final String TAG = "Event";

    /**
     * Spaces go only between parts, and a null part prints as "null" through StringBuilder.append.
     * For example, log("p1", "e2", 5) writes "p1 e2 5".
     */
    private static void log(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(part);
        }
        Logger.info(TAG, line.toString());
    }

    /**
     * Returns the page id unchanged.
     */
    public static String createEvent(String pageId) {
        return pageId;
    }

    /**
     * 0 for a page id that is not a number.
     */
    public static long getPageId(String pageId) {
        // Digit strings beyond the range of long also fail to parse, so they give 0 as well.
        try {
            return Long.parseLong(pageId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void info(String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void info(Object host, String pageId, String eventId) {
        log(pageId, eventId);
    }

    /**
     * Key and value are joined into one part, "key=value". A null key prints as "null=value".
     */
    public static void info(String pageId, String eventId, String key, String value) {
        log(pageId, eventId, key + "=" + value);
    }

    public static void onEvent(Context context, String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void onEvent(Context context, String pageId, String eventId, boolean first, boolean second) {
        log(pageId, eventId, first, second);
    }

    public static void report(String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void report(Context context, String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void report(String pageId, String eventId, long value, String extra) {
        log(pageId, eventId, value, extra);
    }

    public static void report(Context context, String pageId, String eventId, long value, String key, String extra) {
        log(pageId, eventId, value, key, extra);
    }

    /**
     * Session lines start with the fixed word "session" where other lines have a page id.
     */
    public static void report(long userId, boolean loggedIn) {
        log("session", userId, loggedIn);
    }

    /**
     * The values follow the ids, as a value or as key and value pairs.
     */
    public static void report(String pageId, String eventId, String... values) {
        // Arrays.toString wraps the values in brackets and logs them as a single part, for example
        // "[a, b]".
        log(pageId, eventId, java.util.Arrays.toString(values));
    }

    public static void reportClick(Object host, String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void reportEvent(Context context, String pageId, String eventId) {
        log(pageId, eventId);
    }

    public static void reportEvent(String pageId, String eventId, String key, String value) {
        log(pageId, eventId, key + "=" + value);
    }

    public static void reportEvent(Context context, String pageId, String eventId, long value, Object key, Object extra) {
        log(pageId, eventId, value, key, extra);
    }

    /**
     * The user id takes the place of the page id at the start of the line.
     */
    public static void reportEvent(Context context, long userId, String eventId, String value) {
        log(userId, eventId, value);
    }

    public static void reportEvent(Context context, String pageId, String eventId, int value) {
        log(pageId, eventId, value);
    }

    public static void reportEventWithParam(String pageId, String eventId, String key, String value) {
        log(pageId, eventId, key + "=" + value);
    }

    /**
     * The user object is logged through its toString.
     */
    public static void reportLogin(Object user, boolean success) {
        log("login", user, success);
    }

    /**
     * Room lines begin with "room", followed by the room id, start time, spent time and type.
     */
    public static void reportRoomTime(Context context, long roomId, long startTime, long spent, int type) {
        log("room", roomId, startTime, spent, type);
    }

    public static void reportValue(String pageId, String eventId, String value) {
        log(pageId, eventId, value);
    }

    public static void reportWithInfo(Context context, String pageId, String eventId, Object key, Object value) {
        log(pageId, eventId, key, value);
    }

    public static void reportWithParam(String pageId, String eventId, String key, String value) {
        log(pageId, eventId, key + "=" + value);
    }

    /**
     * Two key and value pairs become two space-separated parts.
     */
    public static void reportWithParams(String pageId, String eventId, String key, String value, String key2, String value2) {
        log(pageId, eventId, key + "=" + value, key2 + "=" + value2);
    }

    public static void reportWithUser(Context context, String pageId, String eventId, Object userId, Object roomId, String extra) {
        log(pageId, eventId, userId, roomId, extra);
    }

    public static void reportWithValue(String pageId, String eventId, String value) {
        log(pageId, eventId, value);
    }

    public static void reportWithValue(Context context, String pageId, String eventId, int value) {
        log(pageId, eventId, value);
    }

    /**
     * Uses the same line format as report(long, boolean), but accepts any object as the user id.
     */
    public static void setLoggedIn(Object userId, boolean loggedIn) {
        log("session", userId, loggedIn);
    }
}
