package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The room event families under the names that the gift, runway and audience managers use, and
 * the audience list's callbacks.
 */
public interface RoomListeners {

    interface PanelVisibilityListener extends RoomEventListener.PanelVisibilityListener {
    }

    interface FocusListener extends RoomEventListener.FocusListener {
    }

    interface LifecycleListener extends RoomEventListener.LifecycleListener {
    }

    interface MicRoomListener extends RoomEventListener.LifecycleListener {
    }

    interface AudienceListener {
    }

    /** Loads the audience list page by page for the audience popup and the noble row. */
    interface MemberLoader extends ChatPanelManager.NobleMallListener {
        void loadMembers(long lastId, int count);
        void selectTab(int tab);
        void stopLoading();

        /** The noble row asks for members start..end of the list. */
        @Override
        default void requestMembers(int start, int end) {
            loadMembers(start, end - start);
        }

        @Override
        default void onMemberClick(com.galmeto.kkcommon.struct.UserInfo user) {
        }

        @Override
        default void onNobleMallClick() {
        }
    }
}
