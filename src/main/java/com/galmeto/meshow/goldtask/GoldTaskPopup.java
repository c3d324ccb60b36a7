/*
 * Shows the gold task UI as a room popup anchored to the bottom 392dp of the screen. getView
 * builds the content once and links a GoldTaskRewardView with a GoldTaskPresenter both ways:
 * reward clicks in the view become presenter receiveReward calls, and presenter data callbacks
 * refresh the view. The presenter is seeded from the parser given to setTaskData, or from default
 * data if none was given, then started and asked for tasks. Because the view is cached,
 * setTaskData only takes effect if called before the first getView. pauseTasks hides and pauses
 * without tearing down; release destroys both parts so the next getView rebuilds them.
 */
package com.galmeto.meshow.goldtask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.popup.RoomPopable;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

import java.util.List;

public class GoldTaskPopup implements RoomPopable {

    private Context context;
    private View contentView;
    private GoldTaskRewardView rewardView;
    private GoldTaskPresenter taskPresenter;
    private int navBarHeight;
    /**
     * Read only while getView builds the content, as the presenter's starting data.
     */
    private CheckInParser taskData;

    public GoldTaskPopup(Context context) {
        this.context = context;
        // The context is cast to Activity here, so constructing this with a non-Activity context
        // throws ClassCastException. The AppUtils.getStatusBarHeightFor result is scaled by
        // StoragePaths.density and kept for getPopupY.
        navBarHeight = (int) (AppUtils.getStatusBarHeightFor((Activity) this.context) * StoragePaths.density);
    }

    public void setTaskData(CheckInParser taskData) {
        this.taskData = taskData;
    }

    /**
     * Either part may be null before the first getView or after release, so each is checked
     * separately.
     */
    public void pauseTasks() {
        if (rewardView != null) {
            rewardView.onHide();
        }
        if (taskPresenter != null) {
            taskPresenter.onPause();
        }
    }

    @Override
    public View getView() {
        // Returning the cached view keeps one presenter and view pair per popup instead of
        // re-inflating and re-requesting on every call.
        if (contentView != null) {
            return contentView;
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.kk_meshow_gold_task_pop, null);
        rewardView = new GoldTaskRewardView(context, contentView.findViewById(R.id.body), false);
        rewardView.setRewardListener(new GoldTaskPanel.RewardListener() {
            @Override
            public void getReward(long taskId) {
                // The presenter is re-read at click time, so a click arriving after release finds
                // it null and is dropped.
                if (taskPresenter != null) {
                    taskPresenter.receiveReward(taskId);
                }
            }
        });
        taskPresenter = new GoldTaskPresenter(context);
        taskPresenter.setDataListener(new GoldTaskPresenter.TaskDataListener() {
            @Override
            public void onTasksUpdated(List<PriorityItem> taskSeries, IdPage blindboxTab, IdPage packsPage) {
                // Presenter callbacks may still arrive after release has cleared the view, so each
                // one checks for null before forwarding.
                if (rewardView != null) {
                    rewardView.updateTabs(taskSeries, blindboxTab, packsPage);
                }
            }

            @Override
            public void onGoldUpdated(long goldNum, List<PriorityItem> taskSeries, IdPage blindboxTab, IdPage packsPage, long nextRefreshIntervalSec) {
                if (rewardView != null) {
                    rewardView.onGoldUpdated(goldNum, taskSeries, blindboxTab, packsPage, nextRefreshIntervalSec);
                }
            }

            @Override
            public void onGoldNumChanged(long goldNum) {
                if (rewardView != null) {
                    rewardView.setGoldNum(goldNum);
                }
            }

            @Override
            public void onLotteryRedChanged(int percent) {
                if (rewardView != null) {
                    rewardView.setLotteryRedVisible(percent);
                }
            }
        });
        if (taskPresenter != null) {
            // Bound data is applied before start and requestTasks, so the panel has content to
            // show while the fresh request is pending.
            if (taskData == null) {
                taskPresenter.loadDefaultData();
            } else {
                taskPresenter.bindTaskData(taskData);
            }
            taskPresenter.start();
            taskPresenter.requestTasks();
        }
        return contentView;
    }

    @Override
    public void onShow() {

    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        // Must match the height subtracted in getPopupY, or the popup would not sit flush with the
        // bottom.
        return AppUtils.dpToPx(392.0F);
    }

    @Override
    public int getPopupY() {
        // navBarHeight is subtracted only when AppUtils.hasSmartBar() is true. For example, with
        // screenHeight 1920, 392dp = 1176px and no smart bar, y = 1920 - 1176 = 744.
        int navHeight = AppUtils.hasSmartBar() ? navBarHeight : 0;
        return StoragePaths.screenHeight - AppUtils.dpToPx(392.0F) - navHeight;
    }

    @Override
    public int getGravity() {
        return Gravity.NO_GRAVITY;
    }

    @Override
    public Drawable getBackground() {
        return context.getResources().getDrawable(android.R.color.transparent);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getAnimStyle() {
        return R.style.KKRoomPopupLoginAnimation;
    }

    /**
     * The view gets onDismiss before the presenter is released, and all three references are
     * cleared so the next getView starts from scratch.
     */
    public void release() {
        if (rewardView != null) {
            rewardView.onDismiss();
            rewardView = null;
        }
        if (taskPresenter != null) {
            taskPresenter.release();
            taskPresenter = null;
        }
        contentView = null;
    }
}
