/*
 * Turns the frame's msgList into chat items. Each object entry goes through its own
 * RoomChatParser, and its sender, receiver, content and replace map go into a ChatMessageItem
 * built with the context given at construction.
 */
package com.galmeto.meshow.room.sns.parser;

import android.content.Context;

import com.galmeto.kkcommon.json.RoomChatParser;
import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.room.chat.ChatMessageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The room's public chat history (10010264): each entry of "msgList" is a chat message.
 */
public class PublicHistoryParser extends SocketMessage {

    private final Context context;
    /**
     * This list is final and only appended to, so a second parse on one instance adds to the
     * earlier messages.
     */
    private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

    public PublicHistoryParser(Context context, JSONObject json) {
        super(json);
        this.context = context;
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONArray list = json.optJSONArray("msgList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o == null) continue;
            RoomChatParser chat = new RoomChatParser(o);
            chat.parse();
            // A message without a sender is dropped, so the result can be shorter than msgList.
            if (chat.getSender() == null) continue;
            messages.add(new ChatMessageItem(context, chat.getSender(), chat.getReceiver(), chat.getContent(),
                    false, 0, chat.getReplaceMap()));
        }
    }

    public ArrayList<ChatMessage> getMessages() {
        return messages;
    }
}
