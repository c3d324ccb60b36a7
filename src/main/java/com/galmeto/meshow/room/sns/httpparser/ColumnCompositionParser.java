/*
 * Turns the reply into columns, one RoomListInfo for each entry of "columnList". Each column gets
 * the reply's shared "pathPrefix", its "title" as subTitle, its room and live totals, and its
 * rooms parsed by JsonParser.parseRoomList with the same prefix.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.meshow.room.struct.RoomListInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The columns of the live recommendation page, each a titled list of rooms.
 */
public class ColumnCompositionParser extends BaseResponse {

    public ArrayList<RoomListInfo> columns = new ArrayList<RoomListInfo>();

    @Override
    public long parse(String jsonStr) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            ret = jsonObject.optLong("TagCode", -1);
            String pathPrefix = getString("pathPrefix");
            JSONArray list = jsonObject.optJSONArray("columnList");
            // Columns are read only when TagCode is 0, and a missing list leaves columns empty. A
            // second parse call appends to the same list.
            for (int i = 0; ret == 0 && list != null && i < list.length(); i++) {
                JSONObject obj = list.getJSONObject(i);
                RoomListInfo column = new RoomListInfo();
                column.pathPrefix = pathPrefix;
                column.subTitle = obj.optString("title");
                column.roomTotal = obj.optLong("roomTotal");
                column.liveTotal = obj.optLong("liveTotal");
                column.rooms = JsonParser.parseRoomList(obj.optString("roomList", "[]"), pathPrefix);
                columns.add(column);
            }
        } catch (Exception e) {
            // On a failure, the columns added so far stay, and the return is the TagCode already
            // read, or -1 if the text was not valid JSON.
            e.printStackTrace();
        }
        return ret;
    }
}
