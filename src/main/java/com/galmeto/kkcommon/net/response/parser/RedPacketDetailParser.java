/*
 * Fills one RedPacketInfo, created along with the parser, from a successful reply; getInfo returns
 * that same object, whose fields stay unset until then.
 */
package com.galmeto.kkcommon.net.response.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RedPacketReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One red packet's details: {redPaperId, userName, portrait, gender, totalAmount, totalCount,
 * sendTime, status (1 open, 2 all taken), amount (what this user got), receivers [{userId,
 * nickname, amount, dtime}]}.
 */
public class RedPacketDetailParser extends SimpleResponse {

    private final RedPacketInfo info = new RedPacketInfo();

    @Override
    protected void onSuccess(JSONObject json) {
        info.redPaperId = json.optString("redPaperId", null);
        info.userName = json.optString("userName", null);
        // The sender's name is also stored as a one-element array holding userName, which is null
        // when the key is missing.
        info.senderName = new Object[]{info.userName};
        info.avatarUrl = json.optString("portrait", null);
        info.gender = json.optInt("gender");
        info.totalAmount = json.optLong("totalAmount");
        // totalCount is kept as a string and is null when absent; numeric keys missing from the
        // reply read as 0.
        info.totalCount = json.optString("totalCount", null);
        info.sendTime = json.optLong("sendTime");
        info.status = json.optInt("status");
        info.receivedAmount = json.optLong("amount");
        // A new receivers list replaces any earlier one; a missing receivers array leaves it
        // empty, and entries are added in array order.
        info.receivers = new ArrayList<>();
        JSONArray list = json.optJSONArray("receivers");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            RedPacketReceiver r = new RedPacketReceiver();
            r.userId = item.optLong("userId");
            r.nickname = item.optString("nickname");
            r.amount = item.optLong("amount");
            r.dtime = item.optLong("dtime");
            info.receivers.add(r);
        }
    }

    public RedPacketInfo getInfo() {
        return info;
    }
}
