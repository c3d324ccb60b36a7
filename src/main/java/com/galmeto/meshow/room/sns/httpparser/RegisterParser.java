/*
 * Parses a registration reply given as a JSON string. parse reads TagCode as its result and always
 * records the status, the refresh flag and the action list. Only when TagCode is 0 does it pass
 * the same string to UserProfileParser to build the profile, then add the token, medals, package
 * id and encoded info. Callers read the public fields and getActionList after parse returns;
 * release swaps in an empty action list.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.struct.UserProfile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to a registration (username/password, phone or open platform): the register status,
 * the actions to show, whether the user's data needs a refresh and, as in a login reply, the new
 * user's profile, medals, first-recharge package and encoded account info.
 */
public class RegisterParser extends BaseResponse {

    private final String username;
    private final String password;
    public int registerStatus;
    public boolean needsRefresh;
    /**
     * Each parse appends to this list, so a second parse without release also keeps the earlier
     * actions.
     */
    private List<String> actionList = new ArrayList<String>();
    public UserProfile profile;
    public ArrayList<UserMedal> medals = new ArrayList<UserMedal>();
    public int packageId = -1;
    public String encodedInfo;

    public RegisterParser() {
        this(null, null);
    }

    public RegisterParser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public long parse(String str) {
        // A JSON syntax error is caught below and returns this -1; a missing or non-numeric
        // TagCode also gives -1.
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            registerStatus = jsonObject.optInt("registerStatus");
            // Only the value 1 counts; 0, 2 or a missing key all give false.
            needsRefresh = jsonObject.optInt("refresh") == 1;
            JSONArray actions = jsonObject.optJSONArray("actionList");
            for (int i = 0; actions != null && i < actions.length(); i++) {
                actionList.add(actions.optString(i));
            }
            if (ret == 0) {
                // The profile is read from the whole reply string rather than a nested object, so
                // its keys sit at the top level beside TagCode.
                UserProfileParser profileParser = new UserProfileParser(true);
                profileParser.parse(str);
                profile = profileParser.userInfo;
                profile.setToken(getString("token"));
                String userMedal = getString("userMedal");
                if (userMedal != null) {
                    medals = JsonParser.parseMedalList(userMedal);
                }
                packageId = jsonObject.optInt("packageId", -1);
                encodedInfo = getString("userInfo");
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
