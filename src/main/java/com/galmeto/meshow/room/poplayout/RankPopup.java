package com.galmeto.meshow.room.poplayout;

import android.content.Context;

import com.galmeto.kkcommon.struct.LinkRecord;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;

/**
 * The user card that RankPopupController shows for a user tapped in the room.
 */
public class RankPopup extends UserCardPop {

    public RankPopup(Context context, String headUrl, long userId, boolean vipType, BasicUserInfo userInfo, RoomInfo roomInfo,
                     boolean rankFlag, boolean isLive, boolean isPortrait) {
        super(context, headUrl, userId, vipType, userInfo, roomInfo, rankFlag, isLive, isPortrait);
    }

    /** What the user card's actions do in the room. */
    public interface PopupCallback {
        void onAction(int type, long userId, String name, boolean isFamilyRoom, String fromSource, boolean isOrientationChanged);

        void onPanelAction();

        void onRecordAdded(LinkRecord record);

        void onRecordRemoved(LinkRecord record);
    }

    /** The follow button of the card. */
    public interface PopupStyle {
        void onFollowClick(long userId);
    }
}
