package com.galmeto.meshow.room.struct;

import com.galmeto.kkcommon.struct.RankItem;

import java.util.ArrayList;

/**
 * A page of rooms and the totals the server reports with it.
 */
public class RoomListInfo {
    public String pathPrefix;
    public String subTitle;
    public long roomTotal;
    public long liveTotal;
    public ArrayList<RankItem> rooms;
}
