/*
 * Rates a password's strength from its length and the number of character classes it uses. It also
 * shows that rating on a strength icon and label. getStrengthLevel returns a byte that
 * showStrength switches on: 0, 1 and 2 show the icon and coloured text, and -1 hides both.
 */
package com.galmeto.meshow.passwordstrength;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;

/**用于密码强度*/
public class PasswordStrength {
    /**返回密码强度，-1表示长度不足，0表示弱，1表示中，2表示强*/
    public static byte getStrengthLevel(String pwd) {
        // Null or empty input is rated 0 (weak), not -1, so the strength views stay visible for an
        // empty field.
        if (TextUtils.isEmpty(pwd)) {
            return 0;
        }

        // Counts the classes present, from 0 to 4: digits, lowercase, uppercase, and any other
        // character as a symbol.
        int category = 0;
        if (hasDigit(pwd))
            category ++;
        if (hasLowerCase(pwd))
            category ++;
        if (hasUpperCase(pwd))
            category ++;
        if (hasSymbol(pwd))
            category ++;

        int length = pwd.length();
        // Length is checked only after the classes are counted, so any password under 6 characters
        // returns -1 whatever it contains.
        if (length < 6) {
            return -1;
        }
        else if (length >= 6 && length <= 12) {
            if (category < 2) {
                return 0;
            }
            else if (category == 2) {
                return 1;
            }

        } else { //  > 12
            // Above 12 characters, two classes already count as strong. For example,
            // "abcdefgh12345" (13 characters, two classes) gives 2.
            if (category < 2) {
                return 0;
            }
        }

        return 2;
    }

    private static boolean hasDigit(String input) {
        return input.matches(".*\\d+.*");
    }
    private static boolean hasLowerCase(String input) {
        return input.matches(".*[a-z]+.*");
    }
    private static boolean hasUpperCase(String input) {
        return input.matches(".*[A-Z]+.*");
    }
    /**
     * Any character outside ASCII letters and digits counts, including spaces and non-Latin
     * letters.
     */
    private static boolean hasSymbol(String input) {
        return input.matches(".*[^0-9a-zA-Z].*");
    }

    /**
     * A level outside -1, 0, 1 and 2 matches no case and leaves both views unchanged.
     */
    public static void showStrength(byte level, ImageView iconfire, TextView result) {
        switch (level) {
            case 0: // 弱
                iconfire.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                iconfire.setImageResource(R.drawable.kk_pwd_strength_weak);
                result.setText(R.string.kk_weak);
                result.setTextColor(ResourceUtil.getColor(R.color.kk_fe3824));
                break;
            case 1: // 中
                iconfire.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                iconfire.setImageResource(R.drawable.kk_pwd_strength_fair);
                result.setText(R.string.kk_fair);
                result.setTextColor(ResourceUtil.getColor(R.color.kk_ff8400));
                break;
            case 2: // 强
                iconfire.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                iconfire.setImageResource(R.drawable.kk_pwd_strength_strength);
                result.setText(R.string.kk_strength);
                result.setTextColor(ResourceUtil.getColor(R.color.kk_2CB62E));
                break;
            // For too-short input, both views are removed from the layout instead of showing a
            // rating.
            case -1:
                iconfire.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                break;
        }
    }
}
