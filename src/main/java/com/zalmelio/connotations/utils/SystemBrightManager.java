/*
 * Reads the system brightness setting and overrides the brightness of a single activity's window,
 * leaving the system setting unchanged.
 */
package com.zalmelio.connotations.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness of the app's windows (night mode), on a 0..255 scale like the system's.
 */
public class SystemBrightManager {

    /**
     * Returns the system value, usually 0..255, or -1 when the setting is missing.
     */
    public static int getSystemBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    public static void changeAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // A negative value, such as the -1 from getSystemBrightness, makes the window follow the
        // system again. Other values are capped at 255 and scaled to 0..1, so 128 gives about
        // 0.502.
        lp.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.min(brightness, 255) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
