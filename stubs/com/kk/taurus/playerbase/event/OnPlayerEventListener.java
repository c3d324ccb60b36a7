// Stands in for PlayerBase's OnPlayerEventListener, with the player event codes that the app's covers and screens read.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    /** playback starts or goes on after a pause */
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_BUFFERING_END = -99010;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    String KEY_INT_DATA = "int_data";
    String KEY_SERIALIZABLE_DATA = "serializable_data";

    void onPlayerEvent(int eventCode, Bundle bundle);
}
