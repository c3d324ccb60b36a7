// Stands in for PlayerBase's TimeUtil: formats play positions (ms) as mm:ss, or hh:mm:ss from one hour on.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public class TimeUtil {
    private static final String FORMAT_SHORT = "%02d:%02d";
    private static final String FORMAT_LONG = "%02d:%02d:%02d";

    public static String getFormat(long duration) {
        return duration >= 3600000 ? FORMAT_LONG : FORMAT_SHORT;
    }

    public static String getTime(String format, long time) {
        long seconds = Math.max(time, 0) / 1000;
        if (format == null) {
            format = getFormat(time);
        }
        if (FORMAT_LONG.equals(format)) {
            return String.format(Locale.US, format, seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, format, seconds / 60, seconds % 60);
    }
}
