package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.struct.EnterInfo;
import com.galmeto.meshow.R;

/**
 * A user came into the room.
 */
public class EnterRoomItem extends ColoredTextItem {

    public EnterRoomItem(Context context, long uid, String nickname, EnterInfo status, boolean onPlane, boolean onGhost, boolean isVirtual) {
        // A ghost (stealth) entrant is not named.
        if (!onGhost) {
            appendColored(nickname, COLOR_CYAN);
        }
        text.append(context.getString(R.string.kk_come_in));
    }
}
