/*
 * Extends GoldTaskRewardView with its own GoldTaskPresenter. Reward requests go to receiveReward,
 * and the presenter's onGoldUpdated result goes back into this view's onGoldUpdated and then on to
 * the gold change listener. It supplies ActivityGoldTaskPanel as the task tab's view and
 * ActivityGoldTaskHolderFactory as the sign-in tab. It releases the presenter on dismiss.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;

import java.util.List;

/**
 * The gold task panel of the gold task page, in the page's style. It takes rewards itself and
 * tells its listener the new gold amount.
 */
public class GoldTaskBodyPresenter extends GoldTaskRewardView {

    private GoldChangeListener goldChangeListener;
    private GoldTaskPresenter rewardPresenter;

    public GoldTaskBodyPresenter(Context context, View view, boolean immediate) {
        super(context, view, immediate);
        rewardPresenter = new GoldTaskPresenter(context);
        // Only onGoldUpdated acts; the task list, balance and lottery callbacks are ignored here.
        rewardPresenter.setDataListener(new GoldTaskPresenter.TaskDataListener() {
            @Override
            public void onTasksUpdated(List<PriorityItem> tasks, IdPage taskPage, IdPage signInPage) {
            }

            @Override
            public void onGoldUpdated(long taskId, List<PriorityItem> tasks, IdPage taskPage, IdPage signInPage, long goldNum) {
                // The qualified call reaches the outer view's onGoldUpdated rather than this
                // listener's own method of the same name, which would recurse.
                GoldTaskBodyPresenter.this.onGoldUpdated(taskId, tasks, taskPage, signInPage, goldNum);
                if (goldChangeListener != null) {
                    goldChangeListener.onGoldChanged(goldNum);
                }
            }

            @Override
            public void onGoldNumChanged(long goldNum) {
            }

            @Override
            public void onLotteryRedChanged(int count) {
            }
        });
        // Each reward request passes its task id straight to receiveReward.
        setRewardListener(rewardPresenter::receiveReward);
    }

    public void setGoldChangeListener(GoldChangeListener goldChangeListener) {
        this.goldChangeListener = goldChangeListener;
    }

    @Override
    public TaskBasePage createTaskTab() {
        // An anonymous TaskBasePage whose task view is ActivityGoldTaskPanel.
        return new TaskBasePage(context) {
            @Override
            public GoldTaskPanelBase newTaskView(View view) {
                return new ActivityGoldTaskPanel(context, view);
            }
        };
    }

    @Override
    public SignInTab createSignTab() {
        return new ActivityGoldTaskHolderFactory(context);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the superclass dismiss; dropping the presenter's listener keeps later
        // responses from reaching this view.
        rewardPresenter.release();
    }

    public interface GoldChangeListener {
        void onGoldChanged(long gold);
    }
}
