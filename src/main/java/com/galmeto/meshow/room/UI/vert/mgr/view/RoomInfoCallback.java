package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * Top info bar of a room: bind views, fill owner data, toggle the follow button, show the visitor
 * count.
 */
public interface RoomInfoCallback {
    void bind(View panel, ChatPanelManager.PanelCallback callback);
    void bindUserInfo(RoomInfo roomInfo);
    void hideFollowButton();
    void showFollowButton();
    void setVisitorCount(final int val);
}
