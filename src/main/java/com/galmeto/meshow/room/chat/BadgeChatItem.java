package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;

/**
 * A badge earned in the room.
 */
public class BadgeChatItem extends ColoredTextItem {

    public BadgeChatItem(Context context, UserInfo user, int type) {
        // Type 1 is a gold badge, 0 a plain one.
        if (user != null) {
            appendColored(user.getNickname(), COLOR_CYAN);
            text.append(" ");
        }
        appendColored(context.getString(R.string.kk_namecard_medal), type == 1 ? COLOR_GOLD : COLOR_PINK);
    }
}
