package com.galmeto.meshow.room.poplayout;

import com.galmeto.kkcommon.struct.RecordInfo;

/**
 * Callbacks of the room's popups (user card, records, room list) to the room fragment.
 */
public interface PopupCallbacks {

    interface Listener extends RoomPopLayout.PopListener {
        default void onPopupAction(int action, long userId, String userName, boolean isActor, String title, boolean audienceEnabled) { }
        default void onRecordShow(RecordInfo record) { }
        default void onRecordHide(RecordInfo record) { }
        default void onPopupClose() { }
        default void onRoomSwitched(long targetId) { }
        default void onPopupClosed() {
            onPopupClose();
        }
    }

    interface DefaultListener extends Listener {
    }
}
