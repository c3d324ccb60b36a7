package com.galmeto.kkcommon.util;

/**
 * Statistics events, written to the log through EventReporter like the other reports.
 */
public class StatisticsUtil {

	public static void onEvent(Object host, String pageId, String eventId) {
		EventReporter.reportClick(host, pageId, eventId);
	}

	public static void report(Object host, Object userId, String eventId, String value) {
		EventReporter.reportWithInfo(null, String.valueOf(userId), eventId, value, null);
	}
}
