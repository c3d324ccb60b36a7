package com.galmeto.kkcommon.net.task.req;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.ConfirmOrderParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Stops following a user; the reply (ConfirmOrderParser) goes to every registered callback.
 */
public class UnfollowReq extends NormalHttpTask {

    private final long userId;

    public UnfollowReq(Context context, long userId) {
        super(context);
        this.userId = userId;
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
        return RequestUrls.getUnfollowUrl(userId);
    }

    @Override
    public int getRequestCode() {
        return 10003002;
    }

    @Override
    public BaseResponse createResult() {
        return new ConfirmOrderParser(userId);
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        UnfollowReq that = (UnfollowReq) o;
        return userId == that.userId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId});
    }
}
