/*
 * Describes the HTTP call for the user's status, with the reply read by a CheckInParser. The class
 * holds no fields, so it keeps the parent's equals and hashCode.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The user's privileges (the stealth menu shows for priority 1).
 */
public class PriorityListRequest extends NormalHttpTask {

    public PriorityListRequest(Context context, ResponseCallback callback) {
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
        // The URL takes no per-request argument, so every instance asks for the same address.
        return RequestUrls.getUserStatusUrl();
    }

    @Override
    public int getRequestCode() {
        return 50010014;
    }

    @Override
    public BaseResponse createResult() {
        return new CheckInParser();
    }
}
