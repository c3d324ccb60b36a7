/*
 * Keeps the latest RoomInfo from onRoomInfo, null included, together with the Context given at
 * construction.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;

import com.galmeto.kkcommon.struct.RoomInfo;

public class RoomInfoHolder extends BaseRoomController {
    RoomInfo roomInfo;
    Context context;

    public RoomInfoHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
