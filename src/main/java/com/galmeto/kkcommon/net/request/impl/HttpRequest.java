/*
 * Fetches a list for AnimationsListParser from RequestUrls.getVersionUrl, with no Context and no
 * parameters. It overrides neither shouldPostToUi nor equals, so both keep the base task's
 * behavior.
 */
package com.galmeto.kkcommon.net.request.impl;

import com.galmeto.kkcommon.json.AnimationsListParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The list of room animations (stickers) to download.
 */
public class HttpRequest extends NormalHttpTask {

    /**
     * Only the callback reaches the base task; no Context is passed.
     */
    public HttpRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return RequestUrls.getVersionUrl();
    }

    @Override
    public int getRequestCode() {
        return 50001017;
    }

    @Override
    public BaseResponse createResult() {
        return new AnimationsListParser();
    }
}
