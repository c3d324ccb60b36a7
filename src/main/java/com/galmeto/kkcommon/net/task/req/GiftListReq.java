/*
 * HTTP task that fetches the gift catalogue from the JSON config URL and parses it with
 * GiftListParser.
 */
package com.galmeto.kkcommon.net.task.req;

import com.galmeto.kkcommon.net.resp.parser.GiftListParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The gift catalogue, with its version.
 */
public class GiftListReq extends NormalHttpTask {

    /**
     * Takes no Context, and shouldPostToUi is not overridden, so the base class decides which
     * thread the callback runs on.
     */
    public GiftListReq(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return RequestUrls.getJsonConfigUrl();
    }

    @Override
    public int getRequestCode() {
        // Fixed request code of this task.
        return 50001103;
    }

    @Override
    public BaseResponse createResult() {
        return new GiftListParser();
    }
}
