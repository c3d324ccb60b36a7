package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to a registration of username/password: the register status, the actions to show
 * and whether the user's data needs a refresh.
 */
public class RegisterParser extends BaseResponse {

    private final String username;
    private final String password;
    public int registerStatus;
    public boolean needsRefresh;
    private List<String> actionList = new ArrayList<String>();

    public RegisterParser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            registerStatus = jsonObject.optInt("registerStatus");
            needsRefresh = jsonObject.optInt("refresh") == 1;
            JSONArray actions = jsonObject.optJSONArray("actionList");
            for (int i = 0; actions != null && i < actions.length(); i++) {
                actionList.add(actions.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public List<String> getActionList() {
        return actionList;
    }

    public void release() {
        actionList = new ArrayList<String>();
    }
}
