package com.zalmelio.connotations.android.publish.utils;

import android.os.Environment;

import com.zalmelio.connotations.MyApplication;

public class ImageUtils {


    /**
     * Uses external storage when it is mounted, otherwise the app's files dir.
     */
    public static String getDataPath() {
        String URL = "";
        if (isExistSDcard()) {
            URL = Environment.getExternalStorageDirectory().getPath() + "/duoduoImage";
        } else {
            URL = MyApplication.getApplication().getFilesDir().getPath();
        }
        // Ensures a trailing slash so callers can append a file name directly.
        if (!URL.endsWith("/")) {
            URL = URL + "/";
        }
        return URL;
    }

    public static boolean isExistSDcard() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {

            return true;
        } else {
            return false;
        }
    }


}
