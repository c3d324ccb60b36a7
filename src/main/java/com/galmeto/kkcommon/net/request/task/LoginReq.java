/*
 * Signs a user in with a login type and three strings. All four build the URL through
 * RequestUrls.getLoginUrl, and the raw reply is kept in a RawResponseParser. The callback is
 * posted to the UI, and all four values together decide equality and the hash, so a request that
 * differs in any one of them is not a duplicate.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Signs the user in again with the saved account.
 */
public class LoginReq extends NormalHttpTask {

    /**
     * All four are final and set once; getUrl, equals and hashCode read them in the same order.
     */
    private final int loginType;
    private final String loginString;
    private final String msgCode;
    private final String unionId;

    public LoginReq(int loginType, String loginString, String msgCode, String unionId, ResponseCallback callback) {
        super(callback);
        this.loginType = loginType;
        this.loginString = loginString;
        this.msgCode = msgCode;
        this.unionId = unionId;
    }

    /**
     * The callers update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getLoginUrl(loginType, loginString, msgCode, unionId);
    }

    @Override
    public int getRequestCode() {
        return 40000002;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        LoginReq that = (LoginReq) o;
        // Any of the strings may be null: Objects.equals treats two nulls as equal and null
        // against text as unequal.
        return loginType == that.loginType && java.util.Objects.equals(loginString, that.loginString) && java.util.Objects.equals(msgCode, that.msgCode) && java.util.Objects.equals(unionId, that.unionId);
    }

    @Override
    public int hashCode() {
        // A null string counts as 0. For type 1 and three nulls the array hash is 32*31*31*31 =
        // 953312.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{loginType, loginString, msgCode, unionId});
    }
}
