package com.galmeto.kkcommon.url.processor;

import com.galmeto.kkcommon.struct.RankItem;

/**
 * Last step of reading a room list item; the list keeps what process returns. No step is set up
 * in this app, so items are kept as parsed.
 */
public class RoomListProcessor {

    private static final RoomListProcessor instance = new RoomListProcessor();

    public static RoomListProcessor getInstance() {
        return instance;
    }

    public RankItem process(RankItem item) {
        return item;
    }
}
