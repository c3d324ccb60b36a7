/*
 * During parse, builds a GuardNotice for every object in the frame's list, copying the giver,
 * actor, guard and period fields. release replaces the list with a new empty one, so a list
 * fetched earlier through getNotices keeps its contents.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.meshow.room.struct.GuardNotice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Guards given to actors (10010273), from its "list".
 */
public class GuardGiveParser extends SocketMessage {

    private ArrayList<GuardNotice> notices = new ArrayList<GuardNotice>();

    public GuardGiveParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // A missing or non-array list adds nothing, and entries that are not objects are skipped.
        JSONArray list = json.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o == null) continue;
            GuardNotice notice = new GuardNotice();
            notice.userId = o.optLong("userId");
            // Missing strings stay null and missing numbers read 0.
            notice.nickname = o.optString("nickname", null);
            notice.actorId = o.optLong("actorId");
            notice.actorName = o.optString("actorName", null);
            notice.guardId = o.optInt("guardId");
            notice.guardName = o.optString("guardName", null);
            notice.period = o.optInt("period");
            notices.add(notice);
        }
    }

    public ArrayList<GuardNotice> getNotices() {
        return notices;
    }

    @Override
    public void release() {
        notices = new ArrayList<GuardNotice>();
    }
}
