package com.galmeto.kkcommon.net.socket.parser;

import org.json.JSONObject;

/**
 * A forced exit (kick, blacklist, shutdown).
 */
public class ForceExitParser extends com.galmeto.kkcommon.json.ForceExitMessage {

    public ForceExitParser(JSONObject json) {
        super(json);
    }

}
