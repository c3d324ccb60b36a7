/*
 * HTTP task that fetches the PK rich rank. The reply is parsed into a PKRichInfo bean through an
 * anonymous ApiResponse subclass.
 */
package com.galmeto.kkcommon.network.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.PKRichInfo;

/**
 * The PK rich rank.
 */
public class RankListRequest extends NormalHttpTask {

    public RankListRequest(Context context, ResponseCallback<ApiResponse> callback) {
        super(context, callback);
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
        return RequestUrls.getAllListUrl();
    }

    @Override
    public int getRequestCode() {
        return 51060405;
    }

    @Override
    public BaseResponse createResult() {
        // The empty anonymous body keeps PKRichInfo readable as the type argument. ApiResponse
        // then parses the whole reply into it, and a TagCode of 0 counts as success.
        return new ApiResponse<PKRichInfo>() {
        };
    }
}
