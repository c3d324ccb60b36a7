package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.meshow.room.UI.vert.VertRoomFragment;

/**
 * The anchor panel of the guest room: the vertical room's panel without the guard button.
 */
public class VertGiftManager extends VertHostMicManager {

    public VertGiftManager(RoomControl control, Context context, View panel, VertRoomFragment.VertAction action) {
        super(control, context, panel, action);
        hideGuardButton();
    }
}
