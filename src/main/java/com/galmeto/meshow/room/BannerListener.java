package com.galmeto.meshow.room;

/**
 * Told when a room banner that links into the room (type 2) is tapped.
 */
public interface BannerListener {
    void onBannerClick(String url);
}
