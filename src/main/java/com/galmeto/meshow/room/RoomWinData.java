package com.galmeto.meshow.room;

import java.util.HashMap;
import java.util.Map;

/**
 * The gift wins shown in chat.
 */
public class RoomWinData {

    /**
     * A summary of one gift's wins: how many times (value) each multiple (key) was hit.
     */
    public static class WinInfo {
        public String header;
        public int giftId;
        public int multiplier;
        public Map<Integer, Integer> winMap = new HashMap<Integer, Integer>();
    }
}
