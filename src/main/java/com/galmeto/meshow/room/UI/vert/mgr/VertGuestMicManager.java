package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.meshow.room.UI.vert.ProgramVertFragment;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomInfoAnchorHolder;

/**
 * The anchor panel of the program room: its info row closes the program list through the
 * fragment's ProgramPanelCallback.
 */
public class VertGuestMicManager extends SimpleViewManager<RoomInfoAnchorHolder> {
    protected final RoomControl control;
    protected final Context context;

    public VertGuestMicManager(RoomControl control, Context context, View panel, ProgramVertFragment.ProgramPanelCallback callback) {
        super(panel, callback);
        this.control = control;
        this.context = context;
    }

    @Override
    protected RoomInfoAnchorHolder createView() {
        return new RoomInfoAnchorHolder();
    }
}
