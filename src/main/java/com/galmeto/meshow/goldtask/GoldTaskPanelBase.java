package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.meshow.R;

import java.util.List;

/**
 * The task tab's view: a vertical list whose first row is the sign-in header and whose other rows
 * are the tasks. Subclasses pick the list adapter (its style) and the background.
 */
public abstract class GoldTaskPanelBase extends BaseTaskView {

    private TaskListAdapter adapter;

    public GoldTaskPanelBase(Context context, View view) {
        super(context, view);
        applyBackground((RelativeLayout) findView(R.id.task_rl));
        RecyclerView recyclerView = (RecyclerView) findView(R.id.task_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setListeners(TaskActionListener taskListener, GoldPayPanel.OnDayClickListener signInListener) {
        adapter.setTaskListener(taskListener);
        adapter.setSignInListener(signInListener);
    }

    /**
     * A null list keeps the rows shown, as the adapter needs a list to refill.
     */
    public void updateData(List<PriorityItem> tasks, IdPage signInInfo) {
        if (tasks != null) {
            adapter.updateData(tasks, signInInfo);
        }
    }

    public void updateTasks(List<PriorityItem> tasks) {
        adapter.updateTaskStatus(tasks);
    }

    protected abstract TaskListAdapter createAdapter();

    protected abstract void applyBackground(RelativeLayout rootLayout);

    public interface TaskActionListener {
        /** A finished task's reward is taken. */
        void onTaskClick(long id);

        /** A task that the user does outside the list is started. */
        void onTaskAction(long id);
    }
}
