/*
 * Detects whether the device runs an Android-x86 build and records the answer in UserManager. It
 * first checks Build.DISPLAY, then falls back to scanning each line of getprop output for the same
 * markers.
 */
package com.galmeto.meshow.room.util;

import android.os.Build;
import android.util.Log;

import com.galmeto.kkcommon.UserManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class X86Checker {

    public static void checkX86() {
        // Marked as checked before detection, so a failed getprop still counts as checked and
        // leaves the x86 flag unchanged.
        UserManager.getInstance().setX86RomChecked(true);

        String display = Build.DISPLAY;
        Log.i("CheckX86Rom", "display => " + display);
        if (containsX86Marker(display)) {
            UserManager.getInstance().setX86Rom(true);
            return;
        }

        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            boolean isX86 = false;
            String line;
            // Stops at the first matching line; if no line matches, false is recorded.
            while ((line = bufferedReader.readLine()) != null) {
                if (containsX86Marker(line)) {
                    isX86 = true;
                    break;
                }
            }

            UserManager.getInstance().setX86Rom(isX86);
            Log.i("CheckX86Rom", "isX86 => " + isX86);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed and the reader closed on every path, including an
            // exception.
            if (process != null) {
                process.destroy();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    private static boolean containsX86Marker(String content) {
        // True when either marker substring appears anywhere in the text; a null argument throws.
        return !(content.indexOf("Android-x86") == -1 && content.indexOf("android_x86") == -1);

    }
}
