/*
 * Gives mic-seat code its own names for the room's event interfaces. Each nested interface extends
 * one RoomEventListener family, and MicPositionListener adds empty default callbacks for
 * orientation changes and notices.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The room event families under the names that the mic-seat managers use.
 */
public interface MicEvents {

    interface LifecycleListener extends RoomEventListener.PageListener {
    }

    interface MicStateListener extends RoomEventListener.FocusListener {
    }

    interface MicPositionListener extends RoomEventListener.LifecycleListener {
        default void onEnterLandscape() { }
        default void onEnterPortrait() { }
        default void onSendNotice(String message) { }
    }

    interface MicRoomListener extends RoomEventListener.RoomControlListener {
    }

    interface RoomChangeListener extends RoomEventListener.PanelVisibilityListener {
    }
}
