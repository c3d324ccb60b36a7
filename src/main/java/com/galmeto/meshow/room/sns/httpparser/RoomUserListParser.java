package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.RoomUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the room's users (51001013): "userList", the total and the cursor of the next page.
 */
public class RoomUserListParser extends BaseResponse {

    public ArrayList<RoomUser> users = new ArrayList<RoomUser>();
    public int total;
    public long nextCursor;

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            if (ret != 0) return ret;
            total = jsonObject.optInt("total");
            nextCursor = jsonObject.optLong("nextCursor");
            JSONArray list = jsonObject.optJSONArray("userList");
            if (list != null) {
                users = new Gson().fromJson(list.toString(), new TypeToken<ArrayList<RoomUser>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
