/*
 * Collects the room's red packets from a successful reply into the list that getRecords returns,
 * in the reply's order; the list is empty when the array is missing.
 */
package com.galmeto.kkcommon.net.response.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.struct.RedPacketInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The red packets sent in a room: array redPacketList of {redPaperId, userName, amount}.
 */
public class RedPacketListParser extends SimpleResponse {

    private final ArrayList<RedPacketInfo> records = new ArrayList<>();

    @Override
    protected void onSuccess(JSONObject json) {
        JSONArray list = json.optJSONArray("redPacketList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not objects are skipped; a missing amount reads as 0, and a missing
            // id or name reads as null.
            if (item == null) continue;
            RedPacketInfo info = new RedPacketInfo();
            info.redPaperId = item.optString("redPaperId", null);
            info.userName = item.optString("userName", null);
            info.amount = item.optLong("amount");
            records.add(info);
        }
    }

    public ArrayList<RedPacketInfo> getRecords() {
        return records;
    }
}
