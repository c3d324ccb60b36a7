package com.galmeto.meshow.room.util;

import com.galmeto.kkcommon.struct.RoomProp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a user's prop list (as sent with a red packet's sender) into RoomProp items.
 */
public class PropListParser {

    public static List<Object> parse(JSONArray array) {
        List<Object> props = new ArrayList<>();
        if (array == null) {
            return props;
        }
        ArrayList<RoomProp> list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<RoomProp>>() {
        }.getType());
        if (list != null) {
            props.addAll(list);
        }
        return props;
    }
}
