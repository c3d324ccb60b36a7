/*
 * HTTP task for the room game list. One function tag serves both as the id in the function URL and
 * as the request code, and each run gets a fresh GameListParser to parse the reply.
 */
package com.galmeto.kkcommon.net.task.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.GameListParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The room game list.
 */
public class GameListRequest extends NormalHttpTask {

    /**
     * Used by getUrl and getRequestCode alike, so changing it changes both the endpoint and the
     * request code.
     */
    public static final int FUNC_TAG = 86000051;

    public GameListRequest(Context context, ResponseCallback callback) {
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
        return RequestUrls.getFuncUrl(FUNC_TAG);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        // A new parser for each call, so replies never share parse state.
        return new GameListParser();
    }
}
