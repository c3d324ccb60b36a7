package com.galmeto.fillmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galmeto.kkcommon.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The Alipay plugin app that Unicom channels pay through: whether it is installed, and its
 * download and install.
 */
public class PayHelper {
    private static final String PLUGIN_PACKAGE = "com.alipay.android.app";
    private final Context context;

    public PayHelper(Context context) {
        this.context = context;
    }

    public boolean isPluginInstalled() {
        try {
            context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static PackageInfo readPackageInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }

    /**
     * The download address of a plugin newer than versionName. Alipay publishes none to this app,
     * so there is never one.
     */
    public String fetchVersion(String versionName) {
        return null;
    }

    /**
     * Downloads the plugin to StoragePaths.tempApkPath and installs it.
     */
    public void installFromUrl(Activity activity, String url, boolean update) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(StoragePaths.tempApkPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        installPlugin(activity, StoragePaths.tempApkPath);
    }

    public void installPlugin(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
