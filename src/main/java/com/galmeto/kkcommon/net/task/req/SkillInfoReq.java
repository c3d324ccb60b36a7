/*
 * HTTP task that fetches an actor's skill certification and parses it with ResourceDetailParser.
 * The user id becomes the actorId URL parameter and also takes part in equality and hashing, so
 * requests for different actors count as different tasks.
 */
package com.galmeto.kkcommon.net.task.req;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.ResourceDetailParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * An actor's skill certification.
 */
public class SkillInfoReq extends NormalHttpTask {

    /**
     * Shared by the URL and the request code.
     */
    public static final int FUNC_TAG = 51060103;

    private final long userId;

    public SkillInfoReq(Context context, long userId, ResponseCallback callback) {
        super(context, callback);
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
        // userId is sent under the parameter name actorId.
        return RequestUrls.getFuncUrl(FUNC_TAG, "actorId", userId);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        return new ResourceDetailParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        // Once the base comparison matches, the actor id decides equality.
        if (!super.equals(o)) return false;
        SkillInfoReq that = (SkillInfoReq) o;
        return userId == that.userId;
    }

    @Override
    public int hashCode() {
        // For userId 5, Arrays.hashCode gives 31*1 + Long.hashCode(5) = 36, so the result is
        // 31*super.hashCode() + 36.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId});
    }
}
