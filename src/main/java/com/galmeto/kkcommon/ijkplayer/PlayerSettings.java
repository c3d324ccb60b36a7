/*
 * Reads the video player options from the app's default shared preferences, looking up each key
 * from a string resource on every call. Nothing is cached except the context and the preferences
 * handle, so each getter returns the value stored at that moment; an unset boolean reads as false
 * and an unset pixel format reads as an empty string.
 */
package com.galmeto.kkcommon.ijkplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galmeto.kkcommon.R;

public class PlayerSettings {
	private Context context;
	private SharedPreferences prefs;

	public PlayerSettings(Context context) {
		// The application context is kept instead of the caller's, so a settings object does not
		// hold on to an Activity.
		this.context = context.getApplicationContext();
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
	}

	public boolean isBackgroundPlayEnabled() {
		String key = context.getString(R.string.pref_key_enable_background_play);
		return prefs.getBoolean(key, false);
	}

	public int getPlayerType() {
		String key = context.getString(R.string.pref_key_player);
		// The player type is stored as a string and parsed here. An unset key gives "" and a value
		// such as "abc" fails to parse, so both return 0, while "2" returns 2.
		String value = prefs.getString(key, "");
		try {
			return Integer.valueOf(value).intValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isMediaCodecEnabled() {
		String key = context.getString(R.string.pref_key_using_media_codec);
		return prefs.getBoolean(key, false);
	}

	public boolean isMediaCodecAutoRotate() {
		String key = context.getString(R.string.pref_key_using_media_codec_auto_rotate);
		return prefs.getBoolean(key, false);
	}

	public boolean isOpenSLESEnabled() {
		String key = context.getString(R.string.pref_key_using_opensl_es);
		return prefs.getBoolean(key, false);
	}

	public String getPixelFormat() {
		String key = context.getString(R.string.pref_key_pixel_format);
		return prefs.getString(key, "");
	}

	public boolean isNoViewEnabled() {
		String key = context.getString(R.string.pref_key_enable_no_view);
		return prefs.getBoolean(key, false);
	}

	public boolean isSurfaceViewEnabled() {
		String key = context.getString(R.string.pref_key_enable_surface_view);
		return prefs.getBoolean(key, false);
	}

	public boolean isTextureViewEnabled() {
		String key = context.getString(R.string.pref_key_enable_texture_view);
		return prefs.getBoolean(key, false);
	}

	public boolean isDetachedSurfaceTextureEnabled() {
		String key = context.getString(R.string.pref_key_enable_detached_surface_texture);
		return prefs.getBoolean(key, false);
	}
}
