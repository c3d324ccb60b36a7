package com.galmeto.kkcommon.net.socket.parser;

import android.content.Context;

import com.galmeto.kkcommon.json.FlyMessageParser;
import com.galmeto.kkcommon.net.socket.SysMessage;
import com.galmeto.kkcommon.room.flyway.FlyItem;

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

    public ArrayList<FlyItem> getFlyWayItems() {
        return getFlyMessages();
    }

    public ArrayList<SysMessage> getMessages() {
        return getChatMessages();
    }
}
