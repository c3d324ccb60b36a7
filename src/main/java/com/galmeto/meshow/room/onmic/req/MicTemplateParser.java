/*
 * Parses the JSON body of the mic template download into a TempBean that holds a list of
 * templates, using Gson on the raw string.
 */
package com.galmeto.meshow.room.onmic.req;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.onmic.MicTemplateManager;

import java.util.List;

public class MicTemplateParser extends BaseResponse {

    public TempBean tempBean;

    @Override
    public long parse(String s) {
        Logger.debug("dev", "template json =" + s);
        // Empty input and any parse exception both return -1. Only a successful parse returns 0
        // and replaces tempBean.
        if (TextUtils.isEmpty(s))
            return -1L;
        try {
            tempBean = new Gson().fromJson(s, TempBean.class);
            return 0L;
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public boolean isSuccess() {
        return getResultCode() == 0L;
    }

    @Keep
    public static class TempBean {
        public List<MicTemplateManager.Template> templates;
    }
}
