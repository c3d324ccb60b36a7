/*
 * Signs in a guest by user id through the function URL of FUNC_TAG and keeps the raw reply in a
 * RawResponseParser. It keeps the base task's shouldPostToUi, and the user id alone decides
 * equality and the hash.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Signs a guest in again.
 */
public class GuestLoginReq extends NormalHttpTask {

    public static final int FUNC_TAG = 40000001;

    /**
     * This is the only parameter sent. It also decides equality, so requests for different users
     * are never equal.
     */
    private final long userId;

    public GuestLoginReq(long userId, ResponseCallback callback) {
        super(callback);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getFuncUrl(FUNC_TAG, "userId", userId);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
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
        GuestLoginReq that = (GuestLoginReq) o;
        return userId == that.userId;
    }

    @Override
    public int hashCode() {
        // For userId 12 the array hash is 31+12 = 43.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId});
    }
}
