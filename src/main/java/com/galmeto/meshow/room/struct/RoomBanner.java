package com.galmeto.meshow.room.struct;

/**
 * A banner shown in a room: its picture, link or web page, and whether it opens by itself.
 */
public class RoomBanner {
    public String name;
    public String title;
    public String picUrl;
    public String imageUrl;
    public String linkUrl;
    public String webUrl;
    public String shareContent;
    public int type;
    public int autoShow;
}
