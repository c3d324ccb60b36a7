/*
 * Reports whether TalkBack was among the enabled accessibility services when initialize last ran;
 * initialize queries the AccessibilityManager once and caches the answer, which getTalkBackEnabled
 * returns without querying again.
 */
package com.galmeto.kkcommon.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * Utility class that wraps access to the {@link android.view.accessibility.AccessibilityManager}
 * and the {@link android.accessibilityservice.AccessibilityServiceInfo}.
 */
public class AccessibilityUtils {
    /**
     * False until initialize runs; it does not follow later changes in the system settings.
     */
    private static boolean talkBackEnabled;

    public static void initialize(Context context) {
        talkBackEnabled = checkTalkBack(context);
    }

    public static boolean getTalkBackEnabled() {
        return talkBackEnabled;
    }

    /**
     * 判断系统无障碍服务中的talkback是否被开启, 用于判断用户是否开启talkback模式
     */
    private static boolean checkTalkBack(Context context) {
        // 判断当前android系统版本不低于4.0
        boolean talkBackEnabled = false;
        // Below API 14 the query is skipped and the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // Only spoken-feedback services are listed, and a match is made on the settings
                // activity name. Any exception, such as a null manager, is printed and leaves the
                // result false.
                List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
                for (AccessibilityServiceInfo service : services) {
                    String activityName = service.getSettingsActivityName();
                    if (!TextUtils.isEmpty(activityName) && activityName.equals("com.android.talkback.TalkBackPreferencesActivity")) {
                        talkBackEnabled = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return talkBackEnabled;
    }

}
