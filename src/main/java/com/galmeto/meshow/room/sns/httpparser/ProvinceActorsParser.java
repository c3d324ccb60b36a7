/*
 * Parses the reply as a RoomListParser, then hands out its rooms as actors. The base parse's
 * return code is passed through unchanged.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.struct.RankItem;

import java.util.ArrayList;

/**
 * The new actors of a province, listed as rooms.
 */
public class ProvinceActorsParser extends RoomListParser {

    public ArrayList<RankItem> actors = new ArrayList<RankItem>();

    @Override
    public long parse(String jsonStr) {
        long ret = super.parse(jsonStr);
        actors = getRooms();
        return ret;
    }
}
