package com.galmeto.meshow.room.poplayout;

/**
 * Callbacks of the room's popups (user card, records, room list) to the room fragment.
 */
public interface PopupCallbacks {

    /** The popups' callbacks; see RoomPopLayout.PopListener. */
    interface Listener extends RoomPopLayout.PopListener {
    }

    interface DefaultListener extends Listener {
    }
}
