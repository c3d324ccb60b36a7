package com.galmeto.kkcommon.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ResourceUtil {

	public static AnimationDrawable a(int arg0) {
		return null;
	}

	public static int c(String arg0) {
		return 0;
	}

	public static AnimationDrawable d(String arg0) {
		return null;
	}

	public static String format(int arg0, String arg1) {
		return null;
	}

	public static String formatNumber(int arg0) {
		return null;
	}

	public static String formatString(int arg0, String arg1) {
		return null;
	}

	public static int getActorLevelIcon(int arg0) {
		return 0;
	}

	public static int getActorLevelResId(int arg0) {
		return 0;
	}

	public static int getColor(int arg0) {
		return 0;
	}

	public static Drawable getDrawable(int arg0) {
		return null;
	}

	public static BitmapDrawable getDrawableByName(String arg0) {
		return null;
	}

	public static int getDrawableId(String arg0) {
		return 0;
	}

	public static String getFormatString(int arg0, Object arg1) {
		return null;
	}

	public static String getFormattedString(int arg0, String arg1) {
		return null;
	}

	public static int getLiveStatusIcon(int arg0) {
		return 0;
	}

	public static int getNobilityLevelIcon(int arg0) {
		return 0;
	}

	public static int getNobleIcon(int arg0) {
		return 0;
	}

	public static int getResId(String arg0) {
		return 0;
	}

	public static int getRichLevelIcon(int arg0) {
		return 0;
	}

	public static int getRichLevelResId(int arg0) {
		return 0;
	}

	public static String getString(int arg0) {
		return null;
	}

	public static String getStringByName(String arg0) {
		return null;
	}

	public static void loadCustomRichLevelIcon(int arg0, long arg1, Object arg2) {
	}

	public static void loadRichLevelIcon(int arg0, long arg1, Object arg2) {
	}

	public static void setLevelIcon(Object arg0, Object arg1, ImageView arg2) {
	}

	public static void setRichLevelIcon(int arg0, long arg1, ImageView arg2) {
	}

	public static void showBadge(Object arg0, Object arg1, ImageView arg2) {
	}

	public static void showNobleIcon(int arg0, Object arg1, ImageView arg2) {
	}
}
