package com.galmeto.kkcommon.net.message.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A notice the room server forces on the user, with up to two buttons and their links (keys as
 * DialogParser reads them: title, desc, confirm, confirmJump; cancel, cancelJump).
 */
public class ForceMessage extends SocketMessage {

    public String title;
    public String message;
    public String positiveStr;
    public String positiveUrl;
    public String cancelStr;
    public String cancelUrl;
    public int tag;

    public ForceMessage(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        title = json.optString("title", null);
        message = json.optString("desc", null);
        positiveStr = json.optString("confirm", null);
        positiveUrl = json.optString("confirmJump", null);
        cancelStr = json.optString("cancel", null);
        cancelUrl = json.optString("cancelJump", null);
        tag = json.optInt("tag");
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveStr() {
        return positiveStr;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public int getTag() {
        return tag;
    }

}
