package com.galmeto.meshow.room.struct;

import com.galmeto.kkcommon.struct.BannerInfo;

/**
 * The banners of a room: the hall's hot banner and the room's own one.
 */
public class RoomBannerBundle {
    public boolean isComplete;
    public BannerInfo hotBanner;
    public RoomBanner roomBanner;
}
