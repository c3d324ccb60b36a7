/*
 * Reads facts about the app itself through the PackageManager, always starting from the
 * application context that MyApplication returns, so any caller can use it without holding an
 * Activity or Context.
 */
package com.zalmelio.connotations.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.zalmelio.connotations.MyApplication;

/**
 * Facts about the installed app: name, package, icon, version and manifest meta-data.
 */
public class PublicUtil {

    private static Context context() {
        return MyApplication.getApplication();
    }

    public static String getAppPackage() {
        return context().getPackageName();
    }

    public static String getAppName() {
        Context context = context();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getAppIcon() {
        Context context = context();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * Returns null only if the package manager cannot find this app's own package.
     */
    public static PackageInfo getAppInfo() {
        try {
            return context().getPackageManager().getPackageInfo(getAppPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the manifest meta-data value as text, so an integer value of 5 comes back as "5". It
     * returns "" when the key is missing, when its value is null, or when the package lookup
     * fails.
     */
    public static String metadata(String key) {
        try {
            ApplicationInfo info = context().getPackageManager()
                    .getApplicationInfo(getAppPackage(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
