/*
 * Turns a room socket message into the room's artist rank and current gift receiver: parse() walks
 * the "artistList" array into ArtistRankItem objects, then reads "receiver" through the inherited
 * readUser, and getArtistList hands out the filled list.
 */
package com.galmeto.meshow.room.sns.socketparser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.room.struct.ArtistRankItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The artists of a show room and the one who receives gifts now (10010395/10010396):
 * "artistList" entries of userId, nickname, portrait, earnTotal, and "receiver".
 */
public class ArtistReceiverInfo extends SocketMessage {

    /**
     * Only parse() fills this list, and it only appends; getArtistList returns this same list, not
     * a copy.
     */
    private final ArrayList<ArtistRankItem> artistList = new ArrayList<ArtistRankItem>();
    public UserInfo receiver;

    public ArtistReceiverInfo(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONArray list = json.optJSONArray("artistList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (o == null) continue;
            ArtistRankItem item = new ArtistRankItem();
            item.userId = o.optLong("userId");
            // A missing nickname or portrait stays null rather than empty; a missing userId or
            // earnTotal reads 0.
            item.nickname = o.optString("nickname", null);
            item.portraitUrl = o.optString("portrait", null);
            item.score = o.optLong("earnTotal");
            artistList.add(item);
        }
        receiver = readUser(json.optJSONObject("receiver"), "");
    }

    public ArrayList<ArtistRankItem> getArtistList() {
        return artistList;
    }
}
