/*
 * Holds a PK actor's id and new score, filled either from a socket message by parse or directly
 * through the two-value constructor.
 */
package com.galmeto.kkcommon.net.socket.message;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A PK actor's new score.
 */
public class ActorUpdate extends SocketMessage {

    public long userId;
    public long score;

    public ActorUpdate(JSONObject json) {
        super(json);
    }

    /**
     * Passes null JSON, so a later parse call returns at once and keeps these values.
     */
    public ActorUpdate(long userId, long score) {
        super(null);
        this.userId = userId;
        this.score = score;
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        score = json.optLong("score");
    }
}
