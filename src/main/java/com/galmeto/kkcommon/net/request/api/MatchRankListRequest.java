/*
 * Describes the HTTP call for one page of the PK ladder. page and pageSize build the URL, the
 * reply is an ApiResponse of UserRankMatchs, and requests are equal only when both values match.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.UserRankMatchs;

/**
 * One page of the PK ladder.
 */
public class MatchRankListRequest extends NormalHttpTask {

    private final int page;
    private final int pageSize;

    public MatchRankListRequest(Context context, int page, int pageSize, ResponseCallback callback) {
        super(context, callback);
        this.page = page;
        this.pageSize = pageSize;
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
        return RequestUrls.getPagedListUrl(page, pageSize);
    }

    @Override
    public int getRequestCode() {
        return 51060404;
    }

    @Override
    public BaseResponse createResult() {
        // The anonymous subclass keeps UserRankMatchs as a type argument readable by reflection.
        return new ApiResponse<UserRankMatchs>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already returned false for other classes.
        MatchRankListRequest that = (MatchRankListRequest) o;
        return page == that.page && pageSize == that.pageSize;
    }

    @Override
    public int hashCode() {
        // For page 2 and pageSize 20, the array part is 31*(31+2)+20 = 1043, which is added to 31
        // times the parent's hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{page, pageSize});
    }
}
