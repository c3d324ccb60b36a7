package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

/**
 * The bottom bar of the vertical rooms whose video is scaled to the top of the screen: it moves
 * the logo with the layout, as every bottom panel does.
 */
public class ScaledBottomPanel extends BaseBottomPanel {

    public ScaledBottomPanel(Context context, View rootView) {
        super(context, rootView);
    }
}
