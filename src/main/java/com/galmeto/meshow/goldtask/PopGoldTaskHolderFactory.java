/*
 * Supplies PopGoldTaskHolder as the task view, built from the stored context and the given parent
 * view.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

public class PopGoldTaskHolderFactory extends SignInTab {

    public PopGoldTaskHolderFactory(Context context) {
        super(context);
    }

    @Override
    public GoldPayPanel createTaskView(View parent) {
        return new PopGoldTaskHolder(context, parent);
    }
}
