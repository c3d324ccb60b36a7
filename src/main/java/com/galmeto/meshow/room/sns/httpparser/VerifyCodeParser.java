package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

/**
 * The reply to a phone login by SMS code: the access token, whether a relogin tip is due, and the
 * reply's code and message.
 */
public class VerifyCodeParser extends BaseResponse {

    private String token;
    public boolean showTip;
    public long code = -1;
    public String message;

    public String getToken() {
        return token;
    }

    @Override
    public long parse(String jsonStr) {
        try {
            jsonObject = new JSONObject(jsonStr);
            code = jsonObject.optLong("TagCode", -1);
            message = getString("message");
            if (code == 0) {
                token = getString("token");
                showTip = jsonObject.optInt("showTip") == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
}
