/*
 * Restyles the task list of TaskListAdapter for the room popup: rows and the sign-in item come
 * from the popup's layouts, dividers and the sign-in recycler are transparent, and the sign-in
 * title is a light colour. The sign-in days come from PopGoldTaskStyle, the same adapter that
 * PopGoldTaskHolder uses.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.meshow.R;

/**
 * Task list of the room's gold task popup: clear rows, light text, the popup's sign-in day style.
 */
public class PopTaskListAdapter extends TaskListAdapter {

    public PopTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getDividerColor() {
        // Transparent, so no line shows between rows.
        return ContextCompat.getColor(context, android.R.color.transparent);
    }

    @Override
    protected View createTaskItemView(ViewGroup parent) {
        // Inflated without attaching (false); the list attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.kk_task_pop_recycler_item, parent, false);
    }

    @Override
    protected void bindSignInRecycler(RecyclerView signInRecycler) {
        // Reuses the divider colour, so the sign-in recycler is transparent as well.
        signInRecycler.setBackgroundColor(getDividerColor());
    }

    @Override
    protected void styleSignInTitle(TextView titleView) {
        // Light text, meant to be read on the popup's dark, clear background.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.kk_f3f5f9));
    }

    @Override
    protected View createSignInView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.kk_task_pop_sign_in_item, parent, false);
    }

    /**
     * A new adapter on each call, in the popup's sign-in day style.
     */
    @Override
    protected SignInRecyclerAdapter createSignInAdapter() {
        return new PopGoldTaskStyle(context);
    }

    /**
     * Left empty, so the day labels keep their look.
     */
    @Override
    protected void styleSignInDays(TextView titleView) {
    }
}
