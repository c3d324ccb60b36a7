package com.galmeto.kkcommon.net.request.api;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Asks for the signed-in user's data; the reply goes to every registered callback.
 */
public class UserDataRequest extends HttpTask {

    public UserDataRequest() {
    }

    @Override
    public String getUrl() {
        return RequestUrls.getVerifyUrl();
    }

    @Override
    public int getRequestCode() {
        return 10005030;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }
}
