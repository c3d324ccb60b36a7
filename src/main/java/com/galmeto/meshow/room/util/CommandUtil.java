/*
 * Turns chat text into a local reply or a local setting change. handleCommand returns a message
 * for a roll, an arithmetic result or a 24-puzzle question, and null otherwise. toggleRedPackage
 * stores a timestamp in ConfigDatabase, and isRedPackageClosed reports whether less than 12 hours
 * have passed since it.
 */
package com.galmeto.meshow.room.util;

import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.GiftGuideManager;

import java.util.Random;

public class CommandUtil {

    /**
     * Seeded from the current clock.
     */
    static Random random = new Random(System.currentTimeMillis());
    public static String handleCommand(String content){
        String message = null;

        if("-roll".equalsIgnoreCase(content)){
            // Yields 0 to 99.
            int result = random.nextInt(100);
            message = ResourceUtil.getFormattedString(R.string.kk_roll_number, result);
        }else if(ArithmeticCalc.isExpression(content)){
            // Evaluation errors are swallowed, so a malformed expression returns null.
            try {
                String result = ArithmeticCalc.evaluate(content);
                message = ResourceUtil.getString(R.string.kk_calculate_result) + result;
            } catch (Exception e) {

            }
        }else if("出题算24".equals(content) || "出题24".equals(content)){

            // Each of the four numbers is between 1 and 10.
            int n1 = random.nextInt(10) + 1;
            int n2 = random.nextInt(10) + 1;
            int n3 = random.nextInt(10) + 1;
            int n4 = random.nextInt(10) + 1;

            message = ResourceUtil.getString(R.string.kk_calculate_24_question) + n1 + "，" + n2 + "，" + n3 + "，" + n4;
        }else if("-qa".equals(content)){
            // Removes one cached config key and shows a toast, but the method still returns null.
            ConfigDatabase.getInstance().remove(GiftGuideManager.guidePrefix + GiftGuideManager.guideKey);
            AppUtils.showToastSafely("delete guide cache");
        }

        return message;
    }

    public static boolean toggleRedPackage(String content){
        if("关闭红包".equals(content)){
            // Stores the current millis; opening stores "0", which is always more than 12 hours
            // old and so reads as open.
            ConfigDatabase.getInstance().putValue("close_red_package",System.currentTimeMillis() + "");
            AppUtils.showToastSafely("12小时内不弹红包");

            return true;
        }else if("开启红包".equals(content) || "打开红包".equals(content)){
            ConfigDatabase.getInstance().putValue("close_red_package","0");
            AppUtils.showToastSafely("红包功能开启");

            return true;
        }

        return false;
    }

    public static boolean isRedPackageClosed(){
        String value = ConfigDatabase.getInstance().getValue("close_red_package");

        if(value == null) {
            return false;
        } else {
            long time = Long.parseLong(value);
            // The window is 12 × 60 × 60 × 1000 = 43,200,000 ms; a non-numeric stored value makes
            // parseLong throw.
            return System.currentTimeMillis() - time < 12 * 60 * 60 * 1000L;
        }
    }
}
