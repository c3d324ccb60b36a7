/*
 * Converts each winner in the frame's userList into a ChatMessageItem. Each item is built with the
 * application context from KKCommon and carries the user, with the entry's content as its text.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.KKCommon;
import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.room.chat.ChatMessageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The winners of a room lottery (10010275), each shown in chat with the prize text.
 */
public class LotteryUserParser extends SocketMessage {

    private ArrayList<ChatMessage> users = new ArrayList<ChatMessage>();

    public LotteryUserParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONArray list = json.optJSONArray("userList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            // Entries for which readUser gives no user are skipped; a missing content key yields
            // empty text.
            UserInfo user = readUser(o, "");
            if (user == null) continue;
            users.add(new ChatMessageItem(KKCommon.getContext(), user, null, o.optString("content", ""), false, 0));
        }
    }

    public ArrayList<ChatMessage> getUsers() {
        return users;
    }

    @Override
    public void release() {
        // Replaces rather than clears the list, so a list already taken through getUsers keeps its
        // messages.
        users = new ArrayList<ChatMessage>();
    }
}
