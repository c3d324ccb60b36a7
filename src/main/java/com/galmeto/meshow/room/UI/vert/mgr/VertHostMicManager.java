package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.meshow.room.UI.vert.VertRoomFragment;
import com.galmeto.meshow.room.UI.vert.mgr.view.GuardViewHolder;

/**
 * The anchor panel of the vertical room: exit, audience, share and guard buttons, bound to the
 * fragment's VertAction; it slides in and out with the room's panels.
 */
public class VertHostMicManager extends SimpleViewManager<GuardViewHolder> {
    protected final RoomControl control;
    protected final Context context;

    public VertHostMicManager(RoomControl control, Context context, View panel, VertRoomFragment.VertAction action) {
        super(panel, action);
        this.control = control;
        this.context = context;
    }

    @Override
    protected GuardViewHolder createView() {
        return new GuardViewHolder();
    }


    public void hideGuardButton() {
        view.hideGuardButton();
    }
}
