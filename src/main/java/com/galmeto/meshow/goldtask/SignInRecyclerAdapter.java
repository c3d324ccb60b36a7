/*
 * Renders a check-in calendar as a header row, one cell per day and a footer claim button, all
 * from the IdPage given to setSignInInfo. Positions map as header 0, days 1..n and footer n+1, so
 * a day's index is its position minus one. Each cell's look depends on whether the day is
 * finished, whether it is today and whether today's reward is taken; subclasses supply colours,
 * bar backgrounds and the finished icon. The footer sends taps to the day listener or the task
 * listener, chosen by takeState.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SignInRecyclerAdapter extends RecyclerView.Adapter {

    protected Context context;

    private IdPage signInInfo;

    /**
     * Id from IdPage.lastId, passed to both click listeners.
     */
    public long taskId;

    /**
     * Values shown under each day cell, one per day; its size sets the number of day rows.
     */
    public ArrayList<Integer> checkedDays;

    /**
     * 1-based numbers of finished days: 2 marks index 1.
     */
    public ArrayList<Integer> finishedDays;

    public int currentDay;
    /**
     * 1-based position of today among the days.
     */
    public int todayIndex;

    /**
     * 0 sends footer taps to onDoTask, 1 sends them to onDayClick, and 2 marks the reward taken
     * and greys the button.
     */
    public int takeState;

    private GoldPayPanel.OnDayClickListener dayClickListener;
    private TaskClickListener taskClickListener;

    public void setDayClickListener(GoldPayPanel.OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public void setTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    public SignInRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null page is ignored and the earlier state kept. The lists are stored by reference, not
     * copied.
     */
    public void setSignInInfo(IdPage signInInfo) {
        if (signInInfo == null)
            return;
        this.signInInfo = signInInfo;
        taskId = signInInfo.lastId;
        checkedDays = signInInfo.idList;
        finishedDays = signInInfo.excludedIds;
        currentDay = signInInfo.pageNo;
        todayIndex = signInInfo.pageSize;
        takeState = signInInfo.total;
        notifyDataSetChanged();
    }

    /**
     * Copies the priority of the task whose uid equals the stored lastId into takeState and into
     * the held IdPage's total, so that shared object changes too. Redraws only when a match is
     * found; null or empty input, or no page yet, does nothing.
     */
    public void updateTaskStatus(List<PriorityItem> taskList) {
        if (taskList == null || taskList.size() == 0)
            return;
        if (signInInfo  == null)
            return;
        boolean found = false;
        for (PriorityItem task : taskList) {
            if (task != null) {
                if (signInInfo.lastId  == task.uid) {
                    signInInfo.total  = task.priority;
                    takeState = task.priority;
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType(0) is always 0, so the footer test matches view type 2.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.kk_sign_in_recycler_head, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == getItemViewType(0) + 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.kk_sign_in_recycler_foot, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.kk_sign_in_recycler_item, parent, false);
            return new DayViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder == null) {
            return;
        }

        // The header needs no binding.
        if  (holder instanceof DayViewHolder) {

            // Position 1 is day index 0.
            int index = position - 1;
            bindDayItem((DayViewHolder) holder, index);
        } else if (holder instanceof FootViewHolder) {
            bindFootView((FootViewHolder) holder);
        }
    }

    private void bindDayItem(final DayViewHolder holder, int index) {

        // Holders are recycled, so every field is reset to the plain look before the day's state
        // is applied; days beyond checkedDays keep this look.
        holder.topView.setBackgroundResource(getHeadBackground());
        holder.goldIcon.setBackgroundResource(R.drawable.kk_gold_icon_1_3_nomal);
        holder.bottomText.setBackgroundResource(R.drawable.kk_bg_bottom_half_circle_solid_nomal);
        holder.bottomText.setText("");
        holder.statusText.setText("");
        holder.statusText.setTextColor(getTextColor(false));
        holder.statusText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        holder.bodyLayout.setOnClickListener(null);

        if (checkedDays != null && index < checkedDays.size()) {

            boolean checked = isDayChecked(index);
            boolean today = isToday(index);
            boolean footTaken = isFootTaken();

            holder.goldIcon.setBackgroundResource(getDayIcon(index, checked, today, footTaken));

            holder.topView.setBackgroundResource(getBarBackground(today, checked));


            holder.bottomText.setBackgroundResource(getDayBackground(checked, today, footTaken));
            holder.bottomText.setText(String.valueOf(checkedDays.get(index)));
            // The day number is passed as two digits and 1-based: index 0 gives 01 and index 9
            // gives 10.
            holder.statusText.setText(context.getString(R.string.kk_task_check_day, String.format("%02d", index + 1)));
            // Finished days use the checked colour, except today while its reward is not taken,
            // which keeps the plain colour.
            if (checked) {
                if (today) {
                    if(!footTaken){
                        holder.statusText.setTextColor(getTextColor(false));
                    } else {
                        holder.statusText.setTextColor(getTextColor(true));
                    }
                } else {
                    holder.statusText.setTextColor(getTextColor(true));
                }
            }
        }
    }


    /**
     * takeState 2 changes only the look: the button stays clickable, but neither branch below
     * matches, so taps do nothing.
     */
    private void bindFootView(FootViewHolder holder) {

        if(isFootTaken()){
            holder.takeButton.setBackgroundResource(R.drawable.kk_sign_in_recycler_foot_take_dissable_bg);
            holder.takeButton.setTextColor(ContextCompat.getColor(context, R.color.kk_333333));
        } else {
            holder.takeButton.setBackgroundResource(R.drawable.kk_sign_in_recycler_foot_take_bg);
            holder.takeButton.setTextColor(ContextCompat.getColor(context, R.color.kk_ffffff));
        }

        holder.takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // takeState is read at tap time, so a later setSignInInfo or updateTaskStatus
                // changes what this listener does.
                if (takeState == 1) {
                    if (dayClickListener != null) {
                        dayClickListener.onDayClick(taskId, todayIndex);
                    }
                }

                if (takeState == 0) {
                    if (taskClickListener != null) {
                        taskClickListener.onDoTask(taskId, todayIndex);
                    }
                }
            }
        });
    }

    /**
     * Matches 1-based day numbers: finishedDays [1, 3] marks indices 0 and 2.
     */
    private boolean isDayChecked(int index) {
        if (finishedDays != null && finishedDays.size()  > 0) {
            for (int finishedDay : finishedDays) {
                if (finishedDay - 1 == index) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isToday(int index) {
        return index == todayIndex - 1;
    }

    private boolean isFootTaken() {
        return takeState == 2;
    }

    /**
     * The header and footer are counted even with no days, giving 2.
     */
    @Override
    public int getItemCount() {
        return checkedDays != null ? 2 + checkedDays.size() : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        TextView takeButton;

        public FootViewHolder(View itemView) {
            super(itemView);
            takeButton = (TextView) itemView.findViewById(R.id.foot_take);
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bodyLayout;
        RelativeLayout topView;
        TextView statusText;
        ImageView goldIcon;
        TextView bottomText;


        public DayViewHolder(View itemView) {
            super(itemView);
            bodyLayout = (LinearLayout) itemView.findViewById(R.id.item_body);
            topView = (RelativeLayout) itemView.findViewById(R.id.top_view);
            goldIcon = (ImageView) itemView.findViewById(R.id.gold_icon);
            bottomText = (TextView) itemView.findViewById(R.id.bottom_tv);
            statusText = (TextView) itemView.findViewById(R.id.status_tv);
        }
    }

    /**
     * A finished day whose reward is settled shows the subclass icon. Unfinished days, and today
     * while its reward is pending, show a tier icon for indices 0-2, 3-5, 6-8 or 9; index 10 or
     * more falls back to the first tier.
     */
    private int getDayIcon(int index, boolean checked, boolean today, boolean taken) {
        boolean nomral = !checked || (today && !taken);
        int res = R.drawable.kk_gold_icon_1_3_nomal;
        if (!nomral) {
            res = getDefaultIcon();
        } else {
            if (index < 3) {
                res = R.drawable.kk_gold_icon_1_3_nomal;
            } else if (index < 6) {
                res = R.drawable.kk_gold_icon_4_6_nomal;
            } else if (index < 9) {
                res = R.drawable.kk_gold_icon_7_9_nomal;
            } else if (index == 9) {
                res = R.drawable.kk_gold_icon_10_nomal;
            }
        }
        return res;
    }

    /**
     * The disabled background marks a finished day other than today, or today once its reward is
     * taken; every other case keeps the normal one.
     */
    private int getDayBackground(boolean checked, boolean today, boolean taken) {
        int background = R.drawable.kk_bg_bottom_half_circle_solid_nomal;
        if (checked) {
            if (today) {
                if (taken) {
                    background = R.drawable.kk_bg_bottom_half_circle_solid_disable;
                } else {
                    background = R.drawable.kk_bg_bottom_half_circle_solid_nomal;
                }
            } else {
                background = R.drawable.kk_bg_bottom_half_circle_solid_disable;
            }
        } else {
            background = R.drawable.kk_bg_bottom_half_circle_solid_nomal;
        }
        return background;
    }

    /**
     * Applied to every day cell's top bar during the reset, before getBarBackground replaces it
     * for days with data.
     */
    protected abstract int getHeadBackground();

    protected abstract int getTextColor(boolean checked);

    protected abstract int getBarBackground(boolean today, boolean checked);

    protected abstract int getDefaultIcon();


    /**
     * Receives the task id and today's 1-based index when the footer is tapped with takeState 0.
     */
    public interface TaskClickListener {
        void onDoTask(long taskId, int day);
    }
}
