package com.galmeto.kkcommon.net.socket.parser;

import android.content.Context;

import com.galmeto.kkcommon.json.FlyMessageParser;
import com.galmeto.kkcommon.net.socket.SysMessage;
import com.galmeto.kkcommon.room.flyway.FlyWayItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The runway (fly-way) message under the name the room dispatcher uses: FlyMessageParser's runway
 * items and chat lines.
 */
public class FlyWayParser extends FlyMessageParser {

    public FlyWayParser(Context context, JSONObject json) {
        super(context, json);
    }

    /**
     * The runway items as the room's listeners take them; empty when the message held none.
     */
    public ArrayList<FlyWayItem> getFlyWayItems() {
        return getFlyMessages() == null ? new ArrayList<FlyWayItem>()
                : new ArrayList<FlyWayItem>(getFlyMessages());
    }

    public ArrayList<SysMessage> getMessages() {
        return getChatMessages();
    }
}
