/*
 * Reads which user a mission update concerns and the task id it refers to.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An actor mission update.
 */
public class AnchorMissionParser extends SocketMessage {

    public long userId;
    public int taskId;

    public AnchorMissionParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // A null message leaves userId and taskId at 0.
        if (json == null) return;
        userId = json.optLong("userId");
        taskId = json.optInt("taskId");
    }

}
