/*
 * Fills TaskListAdapter's hooks for the gold task page. It supplies the activity layouts for the
 * task rows and the sign-in header, kk_f7f7f7 for the dividers and the sign-in strip, kk_333333
 * for the sign-in title, and ActivityGoldTaskStyle for the days.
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
 * Task list of the gold task page: light rows, dark text, the page's sign-in day style.
 */
public class GoldTaskPanelContent extends TaskListAdapter {

    public GoldTaskPanelContent(Context context) {
        super(context);
    }

    @Override
    protected int getDividerColor() {
        return ContextCompat.getColor(context, R.color.kk_f7f7f7);
    }

    @Override
    protected View createTaskItemView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.kk_task_activity_recycler_item, parent, false);
    }

    @Override
    protected void bindSignInRecycler(RecyclerView signInRecycler) {
        // Uses the divider colour so the sign-in strip matches the dividers.
        signInRecycler.setBackgroundColor(getDividerColor());
    }

    @Override
    protected void styleSignInTitle(TextView titleView) {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.kk_333333));
    }

    @Override
    protected View createSignInView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.kk_task_activity_sign_in_item, parent, false);
    }

    @Override
    protected SignInRecyclerAdapter createSignInAdapter() {
        // The same day adapter type that ActivityGoldTaskHolder uses, so both places show days
        // alike.
        return new ActivityGoldTaskStyle(context);
    }

    /**
     * Left empty, so the days keep the styling their layout gives them.
     */
    @Override
    protected void styleSignInDays(TextView titleView) {
    }
}
