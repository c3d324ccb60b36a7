package com.galmeto.meshow.room;

import com.galmeto.kkcommon.net.socket.SystemGiftMessage;

/**
 * Small events that the room's screens hand to each other: a gift win of the user.
 */
public class RoomEvents {

    /**
     * The user's gift that hit a multiple win.
     */
    public static class GiftWin {
        public long userId;
        public int giftId;
        public int hitTimes;
        public int multiple;

        public static GiftWin from(SystemGiftMessage msg) {
            GiftWin win = new GiftWin();
            win.userId = msg.getUserId();
            win.giftId = msg.giftId;
            win.hitTimes = msg.hitTimes;
            win.multiple = msg.getMultiple();
            return win;
        }
    }
}
