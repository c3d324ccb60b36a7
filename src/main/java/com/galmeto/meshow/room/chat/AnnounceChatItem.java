package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.net.socket.parser.AnnounceParser;
import com.galmeto.meshow.R;

/**
 * The room announcement.
 */
public class AnnounceChatItem extends ColoredTextItem {

    public AnnounceChatItem(Context context, AnnounceParser message) {
        // The announcing user is named when the message carries one.
        if (message.getUser() != null) {
            appendColored(message.getUser().getNickname(), COLOR_CYAN);
        }
        // A followed room says so after the name.
        if (message.followed) {
            text.append(" ").append(context.getString(R.string.kk_follow));
        }
    }
}
