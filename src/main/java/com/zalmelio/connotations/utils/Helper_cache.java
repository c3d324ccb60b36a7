/*
 * Measures and empties the app's internal cache folder, plus the external one whenever external
 * storage is mounted. Both the size and the clear operations walk the folder tree recursively.
 * getTotalCacheSizeStr converts the byte total into the megabyte text that getFormatSize produces.
 */
package com.zalmelio.connotations.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class Helper_cache {

    public static long getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    public static String getTotalCacheSizeStr(Context context) {
        return getFormatSize(getTotalCacheSize(context));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * A null folder counts as success. For a directory, only the files inside are deleted and the
     * directory tree itself is kept. The walk stops at the first file that fails to delete, which
     * leaves the files after it in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return dir.delete();
    }

    /**
     * Sums file lengths recursively. Missing or null paths count as 0, and an unreadable directory
     * (where listFiles returns null) also adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * "0.0M" style, the unit that the settings page shows.
     */
    public static String getFormatSize(double size) {
        // Converts bytes to MiB, then rounds half-up to one decimal: 1,000,000 bytes gives 0.954,
        // which becomes "1.0M", and 0 bytes gives "0.0M".
        double megaByte = size / 1024 / 1024;
        return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
    }
}
