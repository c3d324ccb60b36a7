/*
 * Every lookup runs through context() and, for names, getIdentifier in resourcePackage. A missing
 * name yields id 0, which the methods turn into null drawables, an empty string, or
 * setImageResource(0), which clears the view's image. The level, noble, status and badge helpers
 * only build a name and then take the same path.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.galmeto.kkcommon.ActivityStack;

import java.text.NumberFormat;

/**
 * Resources for the SDK's code: by id, or by name for the names the code builds (level, noble and
 * badge icons are drawables named kk_rich_level_N, kk_actor_level_N, kk_nobility_level_N,
 * kk_noble_N, kk_live_status_N and kk_badge_N). A name that is not in the app resolves to id 0.
 */
public class ResourceUtil {

	/**
	 * Every method resolves through this context, so each depends on what ActivityStack returns at
	 * the moment of the call.
	 */
	private static Context context() {
		return ActivityStack.getContext();
	}

	/**
	 * Searches only the drawable type, so the name of a string or layout returns 0.
	 */
	public static int getResId(String name) {
		return getDrawableId(name);
	}

	public static int getDrawableId(String name) {
		Context context = context();
		// A null name returns 0 without a lookup; getIdentifier also returns 0 for names it does
		// not know.
		return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", resourcePackage(context));
	}

	/** The package that the app's resources are kept under, which the installed package's name may differ from. */
	private static String resourcePackage(Context context) {
		// This depends on kk_ok being compiled into the app's resources, since its id is the
		// anchor the package name is read from.
		return context.getResources().getResourcePackageName(com.galmeto.meshow.R.string.kk_ok);
	}

	public static String getString(int resId) {
		return context().getString(resId);
	}

	public static String getString(String name) {
		return getStringByName(name);
	}

	public static String getStringByName(String name) {
		Context context = context();
		int id = context.getResources().getIdentifier(name, "string", resourcePackage(context));
		// A missing name gives an empty string, not null, unlike the drawable lookups, which give
		// null.
		return id == 0 ? "" : context.getString(id);
	}

	public static String format(int resId, String arg) {
		return context().getString(resId, arg);
	}

	public static String formatString(int resId, String arg) {
		return context().getString(resId, arg);
	}

	public static String getFormatString(int resId, Object arg) {
		return context().getString(resId, arg);
	}

	/**
	 * The array is passed on as varargs, so each element fills one placeholder in order.
	 */
	public static String getFormattedString(int resId, Object... args) {
		return context().getString(resId, args);
	}

	public static String formatNumber(int number) {
		// Grouping follows the default locale: 1234567 becomes "1,234,567" in an English locale.
		return NumberFormat.getNumberInstance().format(number);
	}

	public static int getColor(int resId) {
		// Returns a colour value, not a resource id.
		return ContextCompat.getColor(context(), resId);
	}

	/**
	 * Null unless the resource is a bitmap.
	 */
	public static BitmapDrawable getDrawable(int resId) {
		// An unknown id makes ContextCompat.getDrawable throw Resources.NotFoundException; the
		// null here covers only drawables that are not bitmaps, such as shapes or vectors.
		Drawable drawable = ContextCompat.getDrawable(context(), resId);
		return drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
	}

	public static Drawable getDrawable(String name) {
		int id = getDrawableId(name);
		// Checking for id 0 first avoids that exception for unknown names.
		return id == 0 ? null : ContextCompat.getDrawable(context(), id);
	}

	public static BitmapDrawable getDrawableByName(String name) {
		int id = getDrawableId(name);
		// Null comes in two cases: the name is missing, or it names a drawable that is not a
		// bitmap.
		return id == 0 ? null : getDrawable(id);
	}

	/**
	 * Null unless the resource is a frame animation.
	 */
	public static AnimationDrawable getAnimationDrawable(int resId) {
		Drawable drawable = ContextCompat.getDrawable(context(), resId);
		return drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
	}

	public static AnimationDrawable getAnimationDrawable(String name) {
		int id = getDrawableId(name);
		return id == 0 ? null : getAnimationDrawable(id);
	}

	public static int getRichLevelIcon(int level) {
		return getDrawableId("kk_rich_level_" + level);
	}

	/**
	 * A level read from text works directly: "12" finds the same icon as the int 12, but "012"
	 * builds kk_rich_level_012.
	 */
	public static int getRichLevelIcon(String level) {
		return getDrawableId("kk_rich_level_" + level);
	}

	public static int getRichLevelResId(int level) {
		return getRichLevelIcon(level);
	}

	public static int getActorLevelIcon(int level) {
		return getDrawableId("kk_actor_level_" + level);
	}

	public static int getActorLevelResId(int level) {
		return getActorLevelIcon(level);
	}

	public static int getNobilityLevelIcon(int level) {
		return getDrawableId("kk_nobility_level_" + level);
	}

	public static int getNobleIcon(int level) {
		return getDrawableId("kk_noble_" + level);
	}

	public static int getLiveStatusIcon(int status) {
		return getDrawableId("kk_live_status_" + status);
	}

	/**
	 * Decodes the rich-level icon and hands it over; null when the level has no icon.
	 */
	public static void loadRichLevelIcon(int level, long userId, ValueCallback<Bitmap> callback) {
		int id = getRichLevelIcon(level);
		// Decoding happens on the calling thread, so the callback has run before this method
		// returns.
		callback.onResult(id == 0 ? null : BitmapFactory.decodeResource(context().getResources(), id));
	}

	public static void loadCustomRichLevelIcon(int level, long userId, ValueCallback<Bitmap> callback) {
		loadRichLevelIcon(level, userId, callback);
	}

	public static void setRichLevelIcon(int level, long userId, ImageView view) {
		// A level with no icon yields id 0, which clears the view.
		view.setImageResource(getRichLevelIcon(level));
	}

	public static void setLevelIcon(int level, long userId, ImageView view) {
		setRichLevelIcon(level, userId, view);
	}

	public static void showNobleIcon(int level, long userId, ImageView view) {
		view.setImageResource(getNobleIcon(level));
	}

	public static void showBadge(long badgeId, long userId, ImageView view) {
		// The long id goes into the name unchanged, so badge 7 looks up kk_badge_7.
		view.setImageResource(getDrawableId("kk_badge_" + badgeId));
	}
}
