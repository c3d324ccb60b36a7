/*
 * Builds one chat line: the sender's name, then the give phrase, then the receiver's name, with
 * both names in cyan.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;

/**
 * A limited gift from sender to receiver.
 */
public class LimitedMessageItem extends ColoredTextItem {

    /**
     * Sender and receiver must not be null, because getNickname is called on each of them
     * directly.
     */
    public LimitedMessageItem(Context context, UserInfo sender, UserInfo receiver, String gifUrl, int width, int height) {
        appendColored(sender.getNickname(), COLOR_CYAN);
        text.append(context.getString(R.string.kk_give));
        appendColored(receiver.getNickname(), COLOR_CYAN);
    }
}
