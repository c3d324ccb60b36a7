package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.meshow.room.R;

/**
 * Panel with a transparent background whose list adapter is a PopTaskListAdapter built with the
 * panel context.
 */
public class SignInGoldTaskPanel extends GoldTaskPanelBase {

    public SignInGoldTaskPanel(Context context, final View rootView) {
        super(context, rootView);
    }

    @Override
    protected TaskListAdapter createAdapter() {
        return new PopTaskListAdapter(context);
    }

    @Override
    protected void applyBackground(RelativeLayout rootLayout) {
        if (rootLayout != null)
            rootLayout.setBackgroundResource(R.color.transparent);
    }
}
