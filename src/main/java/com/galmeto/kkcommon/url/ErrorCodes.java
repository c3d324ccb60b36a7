package com.galmeto.kkcommon.url;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.util.ErrorCodeMapper;

/**
 * The message shown for a reply's error code; ErrorCodeMapper holds the code to message table.
 */
public final class ErrorCodes {

    public static String getMessage(long errorCode) {
        return AppUtils.getStringRes(ErrorCodeMapper.getErrorMessageRes(errorCode));
    }

    public static String getErrorMessage(long errorCode) {
        return getMessage(errorCode);
    }

    public static String describe(long errorCode) {
        return getMessage(errorCode);
    }

    /**
     * True when the code has no message of its own, so the message is the generic one and the
     * code itself has to be shown.
     */
    public static boolean matches(long errorCode, String message) {
        return AppUtils.getStringRes(R.string.kk_error_unknow).equals(message);
    }
}
