/*
 * Reads a program notice from its socket JSON into public fields, with no checks between them. The
 * ids and ints fall back to 0 when a key is missing.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A program notice.
 */
public class ProgramNoticeParser extends SocketMessage {

    public long userId;
    public long roomId;
    public int roomSource;
    public int screenType;
    public String programName;

    public ProgramNoticeParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        roomId = json.optLong("roomId");
        roomSource = json.optInt("roomSource");
        screenType = json.optInt("screenType");
        // The null fallback leaves programName null when the key is absent, where plain
        // optString(key) would give an empty string.
        programName = json.optString("programName", null);
    }

}
