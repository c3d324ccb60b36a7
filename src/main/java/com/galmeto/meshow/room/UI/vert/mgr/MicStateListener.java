package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * A room manager as the vertical room's group sees it; the nested types are the event families
 * under the names the mic-seat and video managers use.
 */
public interface MicStateListener extends RoomEventListener {

    interface FocusListener extends RoomEventListener.FocusListener {
    }

    interface MicRoomListener extends RoomEventListener.LifecycleListener {
    }
}
