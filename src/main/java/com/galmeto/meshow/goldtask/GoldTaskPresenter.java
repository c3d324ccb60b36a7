/*
 * Caches the last known tasks and two check-in pages and pushes them to a single TaskDataListener.
 * loadDefaultData and requestTasks both merge their answer through bindTaskData and then call
 * start; requestTasks also reports the gold balance. receiveReward merges its answer and reports
 * the claim with the new gold. onResume calls requestTasks, and release detaches the listener
 * while requests already submitted still run.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;

import com.galmeto.kkcommon.net.request.impl.CheckInRequest;
import com.galmeto.kkcommon.net.request.task.TaskRequest;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.parser.TaskCheckInParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;

import java.util.List;

/**
 * Loads the gold tasks, the two check-in pages (10000027 daily, 10000028 recharge) and the gold
 * balance, claims rewards, and hands each result to its listener.
 */
public class GoldTaskPresenter {

    private Context context;
    private TaskDataListener listener;
    /**
     * The cache is null until a response carries each part, so listeners can receive nulls.
     */
    private List<PriorityItem> tasks;
    private IdPage taskPage;
    private IdPage signInPage;

    public GoldTaskPresenter(Context context) {
        this.context = context;
    }

    public void setDataListener(TaskDataListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the check-in state when no caller handed one in.
     */
    public void loadDefaultData() {
        TaskManager.getInstance().submitTask(new CheckInRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // An unsuccessful answer leaves the cache and the listener untouched.
                if (response.isSuccess()) {
                    bindTaskData((CheckInParser) response);
                    start();
                }
            }
        }));
    }

    /**
     * Keeps the lists of a check-in result; a part missing in it keeps the one held before.
     */
    public void bindTaskData(CheckInParser data) {
        // Merges by part: an answer with tasks but no 10000028 page replaces the tasks and keeps
        // the earlier signInPage.
        if (data.tasks != null) {
            tasks = data.tasks;
        }
        if (data.checkIn10000027 != null) {
            taskPage = data.checkIn10000027;
        }
        if (data.checkIn10000028 != null) {
            signInPage = data.checkIn10000028;
        }
    }

    /**
     * Shows what is held so far.
     */
    public void start() {
        // Without a listener nothing is reported, but the cache has already been updated.
        if (listener != null) {
            listener.onTasksUpdated(tasks, taskPage, signInPage);
        }
    }

    public void requestTasks() {
        // The parsed answer is passed to bindTaskData, so TaskCheckInParser must be a
        // CheckInParser.
        TaskManager.getInstance().submitTask(new NormalHttpTask<TaskCheckInParser>(context, new ResponseCallback<TaskCheckInParser>() {
            @Override
            public void onResponse(TaskCheckInParser parser) throws Exception {
                if (parser.isSuccess()) {
                    bindTaskData(parser);
                    start();
                    // Tasks are reported before the gold balance.
                    updateGold(parser.goldCoin);
                }
            }
        }) {
            @Override
            public String getUrl() {
                return RequestUrls.getTaskListUrl();
            }

            @Override
            public int getRequestCode() {
                return 51010301;
            }

            @Override
            public TaskCheckInParser createResult() {
                return new TaskCheckInParser();
            }

            /** The listeners update views. */
            @Override
            public boolean shouldPostToUi() {
                return true;
            }
        });
    }

    /** Claims a task's gold (51010302); the answer holds the tasks and the gold after it. */
    public void receiveReward(final long taskId) {
        TaskManager.getInstance().submitTask(new TaskRequest(context, taskId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The cast relies on the reward request's answer being a TaskCheckInParser.
                TaskCheckInParser parser = (TaskCheckInParser) response;
                if (parser.isSuccess()) {
                    bindTaskData(parser);
                    if (listener != null) {
                        // Passes the cached fields after the merge, so parts missing from this
                        // answer come from earlier ones.
                        listener.onGoldUpdated(taskId, tasks, taskPage, signInPage, parser.goldCoin);
                    }
                }
            }
        }));
    }

    public void updateGold(long gold) {
        if (listener != null) {
            listener.onGoldNumChanged(gold);
        }
    }

    public void onResume() {
        // Every resume fetches the task list again.
        requestTasks();
    }

    public void onPause() {
    }

    /**
     * Results that arrive later are dropped.
     */
    public void release() {
        // Only the listener is cleared; requests already submitted still run and still update the
        // cache.
        listener = null;
    }

    public interface TaskDataListener {
        void onTasksUpdated(List<PriorityItem> tasks, IdPage taskPage, IdPage signInPage);

        void onGoldUpdated(long taskId, List<PriorityItem> tasks, IdPage taskPage, IdPage signInPage, long goldNum);

        void onGoldNumChanged(long goldNum);

        void onLotteryRedChanged(int count);
    }
}
