package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * Top info bar of a room: bind views, fill owner data, toggle the follow button, show the visitor
 * count. L is the listener of the bar's taps.
 */
public interface RoomInfoCallback<L> {
    void bind(View panel, L callback);
    void bindUserInfo(RoomInfo roomInfo);
    void hideFollowButton();
    void showFollowButton();
    void setVisitorCount(final int val);
}
