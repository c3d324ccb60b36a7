package com.galmeto.meshow.room.chat;

import android.content.Context;
import com.galmeto.kkcommon.struct.DecorationInfo;
import com.galmeto.kkcommon.struct.EnterInfo;
import com.galmeto.meshow.R;

/**
 * A user with an entrance decoration came into the room.
 */
public class DecoratedEnterItem extends ColoredTextItem {

    public DecoratedEnterItem(Context context, long uid, String nickname, EnterInfo status, long money, boolean onPlane, DecorationInfo chatDecorate, DecorationInfo avatar, DecorationInfo guardian) {
        // A decorated entrance: the name in gold.
        appendColored(nickname, COLOR_GOLD);
        text.append(context.getString(R.string.kk_come_in));
    }
}
