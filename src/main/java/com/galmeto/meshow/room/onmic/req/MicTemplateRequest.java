/*
 * HTTP task that downloads the mic template list and gives each response to a MicTemplateParser.
 */
package com.galmeto.meshow.room.onmic.req;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;

public class MicTemplateRequest extends HttpTask {

    @Override
    public BaseResponse createResult() {
        // Each call builds a new parser, so state parsed from one response is not carried into the
        // next.
        return postRetryDialog();
    }

    public MicTemplateParser postRetryDialog() {
        return new MicTemplateParser();
    }

    public MicTemplateRequest(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public String getUrl() {
        // The template list is fetched from one address with no query parameters (the setting kk.MIC_TEMPLATES).
        return System.getProperty("kk.MIC_TEMPLATES", "http://downloads.example/share/download/kk_templates_onmic.json");
    }

    @Override
    public int getRequestCode() {
        return 999900001;
    }

}
