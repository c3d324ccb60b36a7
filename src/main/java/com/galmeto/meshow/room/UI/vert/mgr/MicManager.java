package com.galmeto.meshow.room.UI.vert.mgr;

import java.util.ArrayList;

/**
 * The mic seats' socket events, as the room's mic socket listener reports them to the room.
 */
public interface MicManager {

    interface RoomControlListener {
        void onVipRequired();

        void onMicInfo(String channelId);

        void onMicCleared();

        void onMicStatusChanged(boolean onMic);

        void onNameChanged(String name);

        void onMicFlagChanged(int flag);

        void onMicUserRemoved(long who, int reason);

        void onGuestCountChanged(int count);

        void onMicQueueChanged(long who, ArrayList<Long> contacts, ArrayList<Long> blacks);

        void onMicUserAdded(long who, int type);

        void onMicCertDropped(long who, int state);
    }
}
