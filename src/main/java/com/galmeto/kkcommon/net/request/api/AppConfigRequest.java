/*
 * Describes the app-configuration HTTP call for HttpTask, giving its URL, a fixed request code and
 * a RawResponseParser for the reply.
 */
package com.galmeto.kkcommon.net.request.api;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Asks for the app configuration; the reply goes to every registered callback.
 */
public class AppConfigRequest extends HttpTask {

    public AppConfigRequest() {
    }

    @Override
    public String getUrl() {
        // Takes no arguments, so every instance asks for the same address.
        return RequestUrls.getConfigUrl();
    }

    @Override
    public int getRequestCode() {
        return 10011001;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }
}
