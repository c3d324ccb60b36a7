package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

/**
 * The mic room's message line: a text written for the room goes to the room's listener, which
 * sends it to the chat.
 */
public class MessageManager extends BaseRoomController {

    private final ChatPanelManager.InputListener listener;

    public MessageManager(Context context, View rootView, long roomId, ChatPanelManager.InputListener listener) {
        this.listener = listener;
    }

    /** Blank text is not sent. */
    public void send(String text) {
        if (listener != null && text != null && text.trim().length() > 0) {
            listener.onSendText(text.trim());
        }
    }
}
