/*
 * Asks the server for the current PK season with a NormalHttpTask; the reply is read into an
 * ApiResponse typed with CurrentSeasonInfo.
 */
package com.galmeto.kkcommon.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.CurrentSeasonInfo;

/**
 * The current PK season.
 */
public class CurrentSeasonRequest extends NormalHttpTask {

    public CurrentSeasonRequest(Context context, ResponseCallback callback) {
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
        return RequestUrls.getAllStatusUrl();
    }

    @Override
    public int getRequestCode() {
        return 51060401;
    }

    /**
     * The empty braces make an anonymous subclass, so CurrentSeasonInfo stays recorded in its
     * generic superclass at run time instead of being erased.
     */
    @Override
    public BaseResponse createResult() {
        return new ApiResponse<CurrentSeasonInfo>() {
        };
    }
}
