/*
 * Ties GoldTaskPanelBase to its concrete parts: the adapter it creates is a GoldTaskPanelContent
 * over the stored context, and its background is a fixed color resource.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskPanel extends GoldTaskPanelBase {

    public ActivityGoldTaskPanel(Context context, View panel) {
        super(context, panel);
    }

    @Override
    protected TaskListAdapter createAdapter() {
        return new GoldTaskPanelContent(context);
    }

    @Override
    protected void applyBackground(RelativeLayout panel) {
        // A null panel is skipped, so callers can pass a layout that was not found without
        // crashing here.
        if (panel != null) {
            panel.setBackgroundResource(R.color.kk_f7f7f7);
        }
    }
}
