/*
 * Describes the HTTP call for one user's contribution. The season type and user id build the URL,
 * and equals and hashCode compare on both, so two requests for the same pair count as equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.ContributionInfo;

/**
 * A user's PK contribution of one season type.
 */
public class ContributionRequest extends NormalHttpTask {

    private final int type;
    private final long userId;

    public ContributionRequest(Context context, int type, long userId, ResponseCallback<ApiResponse> callback) {
        super(context, callback);
        this.type = type;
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
        return RequestUrls.getSeasonUrl(type, userId);
    }

    @Override
    public int getRequestCode() {
        return 51060407;
    }

    @Override
    public BaseResponse createResult() {
        // The empty braces make an anonymous subclass, which keeps ContributionInfo as a type
        // argument that reflection can read.
        return new ApiResponse<ContributionInfo>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast relies on super.equals having already returned false for objects of other
        // classes.
        ContributionRequest that = (ContributionRequest) o;
        return type == that.type && userId == that.userId;
    }

    @Override
    public int hashCode() {
        // Folds both fields into the parent's hash; for example, type 2 and userId 5 give
        // 31*(31+2)+5 = 1028 for the array part.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{type, userId});
    }
}
