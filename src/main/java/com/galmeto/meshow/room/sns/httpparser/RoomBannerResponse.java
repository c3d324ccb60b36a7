/*
 * Reuses RoomActivityParser's parsing and exposes its list as banners.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.meshow.room.struct.RoomBanner;

import java.util.ArrayList;

/**
 * The room's banners, read like RoomActivityParser's list.
 */
public class RoomBannerResponse extends RoomActivityParser {

    public ArrayList<RoomBanner> banners;

    @Override
    public long parse(String str) {
        long ret = super.parse(str);
        // banners refers to the same list object as result, so a later release leaves banners
        // pointing at the old list.
        banners = result;
        return ret;
    }
}
