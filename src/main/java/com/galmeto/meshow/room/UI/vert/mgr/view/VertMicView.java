package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The mic seat of the vertical room: a plain frame that the seat's video goes into.
 */
public class VertMicView extends MicView {

    @Override
    public View createSeat(Context context) {
        return new FrameLayout(context);
    }
}
