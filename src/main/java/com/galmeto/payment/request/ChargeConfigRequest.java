/*
 * Requests the charge configuration from the version URL and parses it with a ConfigParser. That
 * parser's config then carries activities, grades, medals, packages and supported payment modes.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.payment.parse.ConfigParser;

public class ChargeConfigRequest extends HttpTask {

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public ChargeConfigRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return RequestUrls.getVersionUrl();
    }

    public ConfigParser postRetryDialog() {
        return new ConfigParser();
    }

    @Override
    public int getRequestCode() {
        return 10011001;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
