package com.galmeto.meshow.kkopen;

import android.text.TextUtils;

/**
 * 返回错误
 *
 *
 */
public final class KKOpenRet {
    /**成功**/
    public static final int SUCCESS = 0;
    /**用户取消**/
    public static final int USER_CANCEL = 80000007;
    /**操作被取消**/
    public static final int CANCELED = 80000006;
    /**无效参数**/
    public static final int INVALID_PARAM  = 80000001;
    /**用户未登录**/
    public static final int USER_NOT_LOGIN= 80000002;
    /**调用过于频繁**/
    public static final int API_CALL_FREQUENCY= 80000003;
    /**无网络连接**/
    public static final int NO_NETWORK = 80000004;
    /**连接超时**/
    public static final int CONNECT_TIME_OUT = 80000005;
    /**无效的图片路径**/
    public static final int FILE_NOT_EXIST = 20000001;
    /**用户信息上传失败**/
    public static final int UPLOAD_AVATAR_FAIL = 20000002;
    /**同步KK接口失败**/
    public static final int SYNC_FAIL = 20000003;
    /**规则里的非法字符**/
    public static final int NAME_NOT_VALID = 20000004;
    /**重复的昵称**/
    public static final int REDUPLICATE_NICKNAME = 20000005;
    /**非法字符**/
    public static final int INVALID_NAME = 20000006;
    /**昵称正在审核中**/
    public static final int NICKNAME_VERIFYING = 20000007;
    /**注册失败**/
    public static final int REGISTER_ERROR = 10000001;
    /**登录失败**/
    public static final int LOGIN_ERROR= 10000002;
    /**无效的uid**/
    public static final int UID_NOT_INVALID = 10000003;
    /**用户被封号**/
    public static final int USER_FORBIDDEN = 10000004;
    /**游客登录失败**/
    public static final int LOGIN_GUEST_ERROR= 10000005;
    /**出错了**/
    public static final int ERROR = -1;

    /**错误码，成功是0**/
    public long errorCode;
    /**错误信息，如果有**/
    public String errMsg;


    /**
     * 构造函数
     * @param errorCode 错误码，KKOpenRet.SUCCESS 成功
     * @param subErrorCode 错误子码（未保存）
     * @param errMsg 返回的错误信息
     */
    KKOpenRet(long errorCode, long subErrorCode, String errMsg) {
        // subErrorCode is dropped. A call like (ERROR, LOGIN_ERROR, "login fail") reports
        // errorCode -1 only.
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }

    /**
     * 构造函数
     * @param errorCode 错误码，KKOpenRet.SUCCESS 成功
     * @param subErrorCode 错误子码（未保存）
     */
    KKOpenRet(long errorCode, long subErrorCode) {
        // Stores only errorCode, so errMsg stays null.
        this.errorCode = errorCode;
    }

    /**
     * 构造函数
     * @param errorCode 错误码，KKOpenRet.SUCCESS 成功
     * @param errMsg 返回的错误信息
     */
    KKOpenRet(int errorCode, String errMsg) {
        // Chosen for an int code plus a message, e.g. (SUCCESS, null) or (NAME_NOT_VALID, text).
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        // A null or empty errMsg is left out of the text.
        if(TextUtils.isEmpty(errMsg)) {
            return "KKOpenRet: errorCode = " + errorCode;
        } else {
            return "KKOpenRet: errorCode = " + errorCode + ", errMsg = " + errMsg;
        }
    }
}
