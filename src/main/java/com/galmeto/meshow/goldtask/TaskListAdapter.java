/*
 * Backs a task list recycler whose position 0 is a sign-in header and whose later positions each
 * show one task from a sorted copy of the list. The header binds a horizontal nested recycler with
 * a fresh sign-in adapter, a title built from the sign-in info, and a scroll to the current day.
 * Task rows show a description, a reward and an action button styled by the item's priority.
 * updateData replaces the list, updateTaskStatus patches priorities in place and forwards them to
 * the header's sign-in adapter, and button taps go to the TaskActionListener. Subclasses supply
 * the views, colours and sign-in adapter.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TaskListAdapter extends RecyclerView.Adapter {

    protected Context context;
    private List<PriorityItem> tasks;
    private IdPage signInInfo;
    private GoldTaskPanelBase.TaskActionListener taskListener;
    private GoldPayPanel.OnDayClickListener signInListener;

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the incoming items into the adapter's own list, so later changes to the caller's list
     * do not affect the rows; tasks must be non-null because addAll reads it, and sorting uses
     * PriorityItem's natural order.
     */
    public void updateData(List<PriorityItem> tasks, IdPage idPage) {
        signInInfo = idPage;

        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        } else {
            this.tasks.clear();
        }
        this.tasks.addAll(tasks);

        Collections.sort(this.tasks);
        notifyDataSetChanged();
    }

    /**
     * Matches incoming items to stored ones by uid and copies only priority; an incoming uid with
     * no stored match is ignored, and only the first stored match is updated. For example,
     * incoming {uid 5, priority 2} sets the stored uid-5 item to 2, and the re-sort may move its
     * row.
     */
    public void updateTaskStatus(List<PriorityItem> tasks) {
        if (this.tasks == null || tasks == null || tasks.size() == 0) {
            return;
        }
        boolean toNotify = false;
        for (PriorityItem task : tasks) {
            if (task == null)
                continue;
            for (PriorityItem item : this.tasks) {
                if (item == null)
                    continue;
                if (item.uid == task.uid) {
                    item.priority = task.priority;
                    toNotify = true;
                    break;
                }
            }
        }
        // Sorting runs even when nothing matched, but the redraw and the forward to the sign-in
        // adapter happen only when at least one uid matched.
        Collections.sort(this.tasks);
        if (toNotify) {
            // adapter is the sign-in adapter from the most recent header bind, so until the header
            // has bound it is null and only this list is refreshed.
            if (adapter != null) {
                adapter.updateTaskStatus(tasks);
            }
            notifyDataSetChanged();
        }
    }

    public void setTaskListener(GoldTaskPanelBase.TaskActionListener listener) {
        this.taskListener = listener;
    }

    public void setSignInListener(GoldPayPanel.OnDayClickListener listener) {
        this.signInListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The types come from getItemViewType, which returns only 0 or 1, so the null branch is
        // not reached through it.
        if (viewType == 0) {
            View view = createSignInView(parent);
            return new SignInViewHolder(view);
        } else if (viewType == 1) {
            View view = createTaskItemView(parent);
            return new TaskViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * These hold the objects from the latest header bind; updateTaskStatus reaches the sign-in
     * list through adapter.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private SignInRecyclerAdapter adapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null)
            return;

        // signIn
        if (holder instanceof SignInViewHolder) {
            SignInViewHolder signInViewHolder = (SignInViewHolder) holder;

            styleSignInTitle(signInViewHolder.titleView);

            // signin title
            styleSignInDays(signInViewHolder.titleView);
            // signin list
            bindSignInRecycler(signInViewHolder.signInRecycler);
            signInViewHolder.signInRecycler.setItemAnimator(new DefaultItemAnimator());
            // A new horizontal layout manager and a new sign-in adapter are created on every
            // header bind, replacing the previous ones.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            signInViewHolder.signInRecycler.setLayoutManager(layoutManager);
            // The decoration is created and added only once, so rebinding the header does not
            // stack extra gaps; it gives the first day 10dp on the left, every other day 14dp, and
            // the last day 10dp on the right.
            if (itemDecoration == null) {
                // 画分割线
                itemDecoration = new RecyclerView.ItemDecoration() {

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = AppUtils.dpToPx(10.0F);
                        } else {
                            outRect.left = AppUtils.dpToPx(14.0F);
                        }
                        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                            outRect.right = AppUtils.dpToPx(10.0F);
                        }
                    }

                    @Override
                    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                        canvas.drawColor(getDividerColor());
                    }
                };
                signInViewHolder.signInRecycler.addItemDecoration(itemDecoration);
            }
            adapter = createSignInAdapter();
            if (signInListener != null) {
                adapter.setDayClickListener(signInListener);
            }
            signInViewHolder.signInRecycler.setAdapter(adapter);
            if (signInInfo != null) {
                ArrayList<Integer> idList = signInInfo.idList;
                int days = signInInfo.pageNo;
                // title
                if (signInViewHolder.titleView != null) {
                    // When idList is null the count falls back to 10; the count fills two format
                    // arguments, around the day count taken from pageNo.
                    String signInCountStr = String.valueOf((idList == null ? 10 : idList.size()));
                    signInViewHolder.titleView.setText(context.getString(R.string.kk_task_continue_sign_in, signInCountStr, String.valueOf(days), signInCountStr));
                }

                if (adapter != null) {
                    adapter.setSignInInfo(signInInfo);
                }

                // sign in list
                if (signInViewHolder.signInRecycler != null && idList != null && signInInfo.pageSize - 1 >= 0 && signInInfo.pageSize - 1 < idList.size()) {
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(signInInfo.pageSize - 1, 0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
            }
        }

        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            // Holders are recycled, so each row is reset to blank text and the default take-button
            // style before the item is applied.
            taskViewHolder.contentView.setText("");
            taskViewHolder.goldView.setText("");
            taskViewHolder.actionView.setText(context.getString(R.string.kk_take));
            taskViewHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.kk_333333));
            taskViewHolder.actionView.setBackgroundResource(R.drawable.kk_button_circle_solid_30);
            if (tasks != null) {
                // Position 0 is the header, so task rows are shifted by one; for example, position
                // 3 reads tasks index 2.
                final PriorityItem item = tasks.get(position - 1);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.name)) {
                        taskViewHolder.contentView.setText(context.getString(R.string.kk_task_desc, item.name, String.valueOf(item.flag), String.valueOf(item.score)));
                    }
                    // Shows the reward with a plus sign; for example, count 50 gives "+50".
                    taskViewHolder.goldView.setText("+" + item.count);
                    // Priority 1 shows as takeable, 0 as to-do (with a distinct style for the two
                    // action ids), and 2 or 4 as already collected; any other value keeps the
                    // reset take style.
                    if (item.priority == 1) {
                        taskViewHolder.actionView.setText(context.getString(R.string.kk_take));
                        taskViewHolder.actionView.setBackgroundResource(R.drawable.kk_button_circle_solid_30);
                        taskViewHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.kk_333333));
                    } else if (item.priority == 0) {
                        if (item.uid == 10000023L || item.uid == 10000021L) {
                            taskViewHolder.actionView.setText(context.getString(R.string.task_go_todo));
                            taskViewHolder.actionView.setBackgroundResource(R.drawable.kk_button_circle_frame_30);
                            taskViewHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.kk_ffd630));
                        } else {
                            taskViewHolder.actionView.setText(context.getString(R.string.task_todo));
                            taskViewHolder.actionView.setBackgroundResource(R.drawable.kk_button_circle_frame_30_normal);
                            taskViewHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.kk_ffd630));
                        }
                    } else if (item.priority == 2 || item.priority == 4) {
                        taskViewHolder.actionView.setText(context.getString(R.string.task_already_get_money));
                        taskViewHolder.actionView.setBackgroundResource(R.drawable.kk_button_circle_frame_30_disable);
                        taskViewHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.kk_9b9db1));
                    }
                    // The listener reads item.priority at tap time, so an in-place change from
                    // updateTaskStatus affects taps even before the row is rebound; taps on other
                    // priorities, or on priority-0 tasks with other ids, do nothing.
                    taskViewHolder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.priority == 1 && taskListener != null) {
                                taskListener.onTaskClick(item.uid);
                            } else if (item.priority == 0) {
                                if ((item.uid == 10000023L || item.uid == 10000021L) && taskListener != null) {
                                    taskListener.onTaskAction(item.uid);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no list, the adapter still shows the header on its own.
        if (tasks != null) {
            return 1 + tasks.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    protected abstract int getDividerColor();

    protected abstract View createTaskItemView(ViewGroup parent);

    protected abstract void bindSignInRecycler(RecyclerView signInRecycler);

    protected abstract void styleSignInTitle(TextView titleView);

    protected abstract View createSignInView(ViewGroup parent);

    protected abstract SignInRecyclerAdapter createSignInAdapter();

    protected abstract void styleSignInDays(TextView titleView);

    /**
     * Holds the header's title and nested sign-in recycler, looked up by id in the
     * subclass-created layout.
     */
    class SignInViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout signInLayout;
        TextView titleView;
        RecyclerView signInRecycler;

        public SignInViewHolder(View itemView) {
            super(itemView);
            signInLayout = (RelativeLayout) itemView.findViewById(R.id.continous_sign_in_ll);
            titleView = (TextView) itemView.findViewById(R.id.continous_sign_in_tv);
            signInRecycler = (RecyclerView) itemView.findViewById(R.id.sign_in_recycler_view);
        }
    }


    /**
     * Holds a task row's description, reward and action button.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView goldView;
        TextView actionView;

        public TaskViewHolder(View itemView) {
            super(itemView);

            contentView = (TextView) itemView.findViewById(R.id.task_content);
            goldView = (TextView) itemView.findViewById(R.id.gole_num);
            actionView = (TextView) itemView.findViewById(R.id.take_btn);
        }
    }
}
