/*
 * Fetches the check-in state from RequestUrls.getSignInUrl and hands the reply to a CheckInParser,
 * with the callback posted to the UI. It carries no parameters, so equals and hashCode are left to
 * the base task.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The daily check-in state.
 */
public class CheckInRequest extends NormalHttpTask {

    public CheckInRequest(Context context, ResponseCallback callback) {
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
        return RequestUrls.getSignInUrl();
    }

    @Override
    public int getRequestCode() {
        return 51050101;
    }

    @Override
    public BaseResponse createResult() {
        // Each call returns a fresh parser, so separate runs never share one result object.
        return new CheckInParser();
    }
}
