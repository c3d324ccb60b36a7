/*
 * Restyles the recharge sign-in panel of GoldPayPanel for the room popup: its rows come from a
 * PopGoldTaskStyle adapter and its body is drawn on a transparent background.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeto.meshow.R;

/**
 * Recharge sign-in tab of the room's gold task popup.
 */
public class PopGoldTaskHolder extends GoldPayPanel {

    public PopGoldTaskHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    protected SignInRecyclerAdapter createAdapter() {
        // The same sign-in day style that PopTaskListAdapter uses for its sign-in rows.
        return new PopGoldTaskStyle(context);
    }

    @Override
    protected void onBodyReady(LinearLayout layout) {
        // The body takes getBackgroundColor, which is transparent here.
        layout.setBackgroundColor(getBackgroundColor());
    }

    /**
     * Left empty, so the recycler keeps the setup it arrives with.
     */
    @Override
    protected void onRecyclerReady(RecyclerView recyclerView) {
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(context, android.R.color.transparent);
    }
}
