/*
 * Every method is a static pass-through grouped by level: verbose and trace go to Log.v; d, debug
 * and log to Log.d; i, info and print to Log.i; warn to Log.w; e and error to Log.e.
 */
package com.galmeto.kkcommon.util;

import android.util.Log;

/**
 * The SDK's log: every level goes to android.util.Log under the caller's tag.
 */
public class Logger {

	public static void verbose(String tag, String msg) {
		// String.valueOf turns a null message into the text "null", which android.util.Log would
		// otherwise reject with a NullPointerException.
		Log.v(tag, String.valueOf(msg));
	}

	public static void trace(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void print(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Throwable e) {
		// Log.e appends the throwable's stack trace after the message.
		Log.e(tag, String.valueOf(msg), e);
	}
}
