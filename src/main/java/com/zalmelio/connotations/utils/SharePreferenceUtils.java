/*
 * Stores and reads simple values in one private SharedPreferences file. The runtime type of the
 * value passed to put decides which typed setter is used, and the runtime type of the default
 * passed to get decides which typed getter is used. A value has to be read back with a default of
 * the same type it was stored with.
 */
package com.zalmelio.connotations.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmelio.connotations.MyApplication;

/**
 * The app's plain settings (account, auto-play, night mode) in one SharedPreferences file. The
 * type of the default value decides how a value is read.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types other than Boolean, Integer, Long and Float, such as Double or String, are stored as
     * their toString text. A null value stores null, which SharedPreferences treats as removing
     * the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after put already sees the new value.
        editor.apply();
    }

    /**
     * Example: after put("night", true), get("night", false) returns Boolean.TRUE. Reading that
     * same key with an Integer default would throw ClassCastException from SharedPreferences.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or non-primitive default reads the key as a string; a key stored as another type
        // throws here.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
