/*
 * Maps the whole frame onto a UserNotice with Gson on parse. getPraises returns null before parse,
 * after release, or when the frame is null.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.meshow.struct.UserNotice;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The users who praised the actor (10010367), as a user notice.
 */
public class PraiseListParser extends SocketMessage {

    private UserNotice praises;

    public PraiseListParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        praises = new Gson().fromJson(json.toString(), UserNotice.class);
    }

    public UserNotice getPraises() {
        return praises;
    }

    @Override
    public void release() {
        praises = null;
    }
}
