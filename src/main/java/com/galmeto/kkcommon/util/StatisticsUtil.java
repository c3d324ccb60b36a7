package com.galmeto.kkcommon.util;

/**
 * Statistics events, written to the log through EventReporter2 like the other reports.
 */
public class StatisticsUtil {

	public static void onEvent(Object host, String pageId, String eventId) {
		EventReporter2.reportClick(host, pageId, eventId);
	}

	public static void report(Object host, Object userId, String eventId, String value) {
		EventReporter2.reportWithInfo(null, String.valueOf(userId), eventId, value, null);
	}
}
