package com.galmeto.common.request;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Asks for the signed-in user's extra (pay) info; the reply goes to every registered callback.
 */
public class UserExtraRequest extends HttpTask {

    public UserExtraRequest() {
    }

    @Override
    public String getUrl() {
        return RequestUrls.getUserPayInfoUrl(UserManager.getInstance().getUserId());
    }

    @Override
    public int getRequestCode() {
        return 10005042;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }
}
