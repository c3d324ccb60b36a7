package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.struct.RankItem;

import java.util.ArrayList;

/**
 * One page of a room list (part, area or viewed rooms): the rooms of the page and the total count,
 * read as RoomListParser reads a room list.
 */
public class RoomPageParser extends RoomListParser {

    public ArrayList<RankItem> rooms = new ArrayList<RankItem>();
    public int total;

    @Override
    public long parse(String jsonStr) {
        long ret = super.parse(jsonStr);
        rooms = getRooms();
        total = getRoomTotal();
        return ret;
    }
}
