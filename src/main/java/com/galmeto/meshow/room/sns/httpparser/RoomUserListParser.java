/*
 * Reads one page of room users. After a TagCode of 0 it takes the counters, builds ProgramInfo
 * entries by hand from programList, then maps userList to RoomUser through Gson. Any other code
 * returns at once and leaves every field at its previous value.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.RoomUser;
import com.galmeto.meshow.room.struct.ProgramInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the room's users (51001013): "userList", the total and the cursor of the next page;
 * in a program room also its running order, "programList" (actorId, title) changed at "modifyTime".
 */
public class RoomUserListParser extends BaseResponse {

    public ArrayList<RoomUser> users = new ArrayList<RoomUser>();
    public int total;
    public long nextCursor;
    public ArrayList<ProgramInfo> programs = new ArrayList<ProgramInfo>();
    public long modifyTime;

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            if (ret != 0) return ret;
            total = jsonObject.optInt("total");
            // Missing keys give 0 for total, nextCursor and modifyTime.
            nextCursor = jsonObject.optLong("nextCursor");
            modifyTime = jsonObject.optLong("modifyTime");
            JSONArray order = jsonObject.optJSONArray("programList");
            // getJSONObject throws on an entry that is not an object; the catch below then ends
            // parsing with userList unread, while ret stays 0.
            for (int i = 0; order != null && i < order.length(); i++) {
                // A missing actorId reads as 0 and a missing title as an empty string.
                programs.add(new ProgramInfo(order.getJSONObject(i).optLong("actorId"), order.getJSONObject(i).optString("title")));
            }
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
