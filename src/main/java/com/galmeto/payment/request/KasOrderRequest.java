/*
 * Supplies HttpTask with the user info URL, request code 20010013 and a new KasOrderParser for
 * each result.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.payment.parse.KasOrderParser;

/**
 * Reads user info and turns its balance, carrots, coins and points into an OrderInfo.
 */
public class KasOrderRequest extends HttpTask {

    /**
     * Builds the task through HttpTask's no-argument constructor and passes no callback.
     */
    public KasOrderRequest() {
    }

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public KasOrderRequest(ResponseCallback callback) {
        super(callback);
    }

    public KasOrderParser postRetryDialog() {
        return new KasOrderParser();
    }

    @Override
    public String getUrl() {
        return RequestUrls.getUserInfoUrl() ;
    }

    @Override
    public int getRequestCode() {
        return 20010013;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
