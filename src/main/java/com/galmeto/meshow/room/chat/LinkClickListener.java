package com.galmeto.meshow.room.chat;

/**
 * Told when a link in a chat line is tapped: 1 = a web or in-app page, 2 = share, 3 = other.
 */
public interface LinkClickListener {
    void onLinkClick(String url, int type);
}
