/*
 * Static helpers over PackageManager and intents. They keep no state, and each takes the context
 * or activity it needs.
 */
package com.zalmelio.adlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Installed apps: whether one is there, starting it, and opening an address in the browser.
 */
public class PackageUtil {

    /**
     * Null or empty names return false without asking PackageManager.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startApp(Context context, String packageName) {
        // This is null when the package is missing or has no launcher activity, and then nothing
        // is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens url in the browser (启动浏览器).
     */
    public static void qidongLiulanqi(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // createChooser with a null title makes the system show an app picker instead of going
        // straight to a default browser.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
