package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.view.View;

/**
 * How the seat of a user on the mic looks in one screen layout.
 */
public abstract class MicView {

    /** A new, empty seat view. */
    public abstract View createSeat(Context context);
}
