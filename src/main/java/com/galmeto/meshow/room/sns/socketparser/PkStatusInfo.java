/*
 * Holds the two scores of a PK update: parse() copies scoreA and scoreB into one PkScore kept for
 * the object's life, while type comes from the constructor, not the JSON.
 */
package com.galmeto.meshow.room.sns.socketparser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A PK's status update (10010818): the two sides' scores.
 */
public class PkStatusInfo extends SocketMessage {

    public static class PkScore {
        public long scoreA;
        public long scoreB;
    }

    private final int type;
    private final PkScore pkInfo = new PkScore();

    public PkStatusInfo(JSONObject json, int type) {
        super(json);
        this.type = type;
    }

    @Override
    public void parse() {
        // With no JSON or a missing key, the scores stay 0.
        if (json == null) return;
        pkInfo.scoreA = json.optLong("scoreA");
        pkInfo.scoreB = json.optLong("scoreB");
    }

    public int getType() {
        return type;
    }

    public PkScore getPkInfo() {
        return pkInfo;
    }
}
