/*
 * Fetches the box animation data from RequestUrls.getJsonConfigUrl into a BoxApngParser. It has no
 * parameters and keeps the base task's shouldPostToUi, equals and hashCode.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.BoxApngParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The packages of box animations to download.
 */
public class ItemRequest extends NormalHttpTask {

    public ItemRequest(Context context, ResponseCallback callback) {
        // The Context goes only to the base task; this class keeps no state of its own.
        super(context, callback);
    }

    @Override
    public String getUrl() {
        return RequestUrls.getJsonConfigUrl();
    }

    @Override
    public int getRequestCode() {
        return 50001103;
    }

    @Override
    public BaseResponse createResult() {
        return new BoxApngParser();
    }
}
