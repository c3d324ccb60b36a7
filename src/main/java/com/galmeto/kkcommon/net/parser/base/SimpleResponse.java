package com.galmeto.kkcommon.net.parser.base;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

/**
 * A reply read only for its TagCode; the object stays in jsonObject for the getters. The code is
 * also the parse result (-1 when the reply is not JSON or has no TagCode).
 */
public class SimpleResponse extends BaseResponse {

    protected String codeKey() {
        return "TagCode";
    }

    @Override
    public long parse(String str) {
        long code = -1;
        try {
            jsonObject = new JSONObject(str);
            if (jsonObject.has(codeKey())) {
                code = Long.parseLong(jsonObject.getString(codeKey()));
            }
            setTagCode(code);
            if (code == 0) {
                onSuccess(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Reads the fields of a successful reply.
     */
    protected void onSuccess(JSONObject json) throws Exception {
    }
}
