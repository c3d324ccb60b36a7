/*
 * Supplies the content of a gold task panel built on GoldTaskPanel: it titles the task and
 * recharge sign-in tabs, builds a task page whose task view is a SignInGoldTaskPanel, and takes
 * its sign-in tab from PopGoldTaskHolderFactory.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmeto.meshow.R;

/**
 * The gold task panel of the room popup: a task tab and a recharge sign-in tab in the popup's
 * style.
 */
public class GoldTaskRewardView extends GoldTaskPanel {

    public GoldTaskRewardView(Context context, View view, boolean immediate) {
        super(context, view, immediate);
    }

    @Override
    public void initTabContent() {
        // Two titles, the task tab's first and the recharge sign-in tab's second.
        barIndicator.setTabTitles(context.getString(R.string.kk_task), context.getString(R.string.kk_task_continue_pay));
    }

    @Override
    protected void refreshGoldIcon(ViewGroup root, ImageView gold) {
        // Only asks the gold icon to redraw; neither the icon nor the root layout is changed.
        gold.invalidate();
    }

    @Override
    public TaskBasePage createTaskTab() {
        // An anonymous TaskBasePage whose task view wraps each given view in a
        // SignInGoldTaskPanel.
        return new TaskBasePage(context) {
            @Override
            public GoldTaskPanelBase newTaskView(View view) {
                return new SignInGoldTaskPanel(context, view);
            }
        };
    }

    @Override
    public SignInTab createSignTab() {
        return new PopGoldTaskHolderFactory(context);
    }
}
