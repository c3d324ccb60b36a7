/*
 * Asks for the user's application state through the function URL of FUNC_TAG with no parameters,
 * parsing the reply with FamilyApplyParser and posting the callback to the UI. Because it has no
 * parameters, it keeps the base task's equals and hashCode.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.FamilyApplyParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The user's state in applying to broadcast.
 */
public class GetApplyStateReq extends NormalHttpTask {

    /**
     * Used both for the URL and as the request code.
     */
    public static final int FUNC_TAG = 51100101;

    public GetApplyStateReq(ResponseCallback callback) {
        super(callback);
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
        return new FamilyApplyParser();
    }
}
