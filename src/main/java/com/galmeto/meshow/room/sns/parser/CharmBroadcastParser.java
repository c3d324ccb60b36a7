/*
 * During parse, turns each object in the frame's list into a CharmItem holding the user id,
 * nickname and charm, skipping entries that are not objects. getCharmItems returns the internal
 * list.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.meshow.room.struct.CharmItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The users of a charm broadcast (10010239), from its "list".
 */
public class CharmBroadcastParser extends SocketMessage {

    /**
     * This list is final and only appended to, so a second parse on one instance adds to the items
     * of the first.
     */
    private final ArrayList<CharmItem> charmItems = new ArrayList<CharmItem>();

    public CharmBroadcastParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONArray list = json.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o == null) continue;
            CharmItem item = new CharmItem();
            item.userId = o.optLong("userId");
            // A missing nickname stays null; missing userId or charm read 0.
            item.nickname = o.optString("nickname", null);
            item.charm = o.optLong("charm");
            charmItems.add(item);
        }
    }

    public ArrayList<CharmItem> getCharmItems() {
        return charmItems;
    }
}
