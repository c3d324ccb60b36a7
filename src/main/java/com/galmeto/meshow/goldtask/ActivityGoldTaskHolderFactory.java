/*
 * Supplies ActivityGoldTaskHolder as the task view, built from the stored context and the parent
 * view passed to createTaskView.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

public class ActivityGoldTaskHolderFactory extends SignInTab {

    public ActivityGoldTaskHolderFactory(Context context) {
        super(context);
    }

    @Override
    public GoldPayPanel createTaskView(View parent) {
        return new ActivityGoldTaskHolder(context, parent);
    }
}
