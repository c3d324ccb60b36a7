package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.net.socket.parser.TopicParser;
import com.galmeto.meshow.R;

/**
 * The room topic.
 */
public class TopicChatItem extends ColoredTextItem {

    public TopicChatItem(Context context, TopicParser message) {
        if (message.getUser() != null) {
            appendColored(message.getUser().getNickname(), COLOR_CYAN);
        }
        // A followed room says so after the name.
        if (message.followed) {
            text.append(" ").append(context.getString(R.string.kk_follow));
        }
    }
}
