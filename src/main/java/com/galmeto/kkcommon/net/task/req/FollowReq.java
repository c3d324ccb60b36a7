package com.galmeto.kkcommon.net.task.req;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.FollowFansParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Follows a user; the reply (FollowFansParser) goes to every registered callback.
 */
public class FollowReq extends NormalHttpTask {

    private final long userId;
    private final long roomId;

    public FollowReq(Context context, long userId, long roomId) {
        super(context);
        this.userId = userId;
        this.roomId = roomId;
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
        return RequestUrls.getFollowUrl(userId, roomId);
    }

    @Override
    public int getRequestCode() {
        return 10003001;
    }

    @Override
    public BaseResponse createResult() {
        return new FollowFansParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        FollowReq that = (FollowReq) o;
        return userId == that.userId && roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId, roomId});
    }
}
