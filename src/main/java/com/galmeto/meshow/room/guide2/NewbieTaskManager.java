/*
 * Drives the newbie task guides in a room. It fetches the user's pending tasks and counts down 20
 * seconds for one task at a time, then asks GuideDialogManager to show that task's guide if the
 * room still allows it. A gift, chat or follow action by the current user (types 1, 2 and 3)
 * completes the matching pending task: this closes its guide, reports completion to the server,
 * shows any reward and starts the next countdown. Room callbacks set the roomOn and paused flags
 * that gate showing a guide, and cancel the countdown on a new room, on exit and on destroy.
 */
package com.galmeto.meshow.room.guide2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.input.InputHelper;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;
import com.galmeto.meshow.room.sns.httpparser.NewbieTasksResponse;
import com.galmeto.meshow.room.sns.httpparser.TaskFinishResponse;
import com.galmeto.meshow.room.sns.request.IntRequest;
import com.galmeto.meshow.room.sns.request.NewbieTasksRequest;
import com.galmeto.meshow.struct.StatusInfo;

import java.util.ArrayList;
import java.util.List;

public class NewbieTaskManager extends BaseRoomController implements
        RoomEventListener.PanelVisibilityListener,
        RoomEventListener.FocusListener,
        RoomEventListener.LifecycleListener {
    private Context context;
    /**
     * Holds the pending tasks from the last successful NewbieTasksRequest. findTask only picks
     * entries whose isEnabled() is false, and finishTask removes an entry once its completion is
     * submitted.
     */
    private List<StatusInfo> tasks;
    private GuideDialogManager guideHelper;

    private int roomType;
    private long enterTime;
    private long destroyTime;

    /**
     * True from the countdown's first tick until it finishes or is cancelled; onShow will not
     * start a new guide while it is set.
     */
    private boolean timing;

    /**
     * Set by onShow and cleared by onHide2; a countdown that ends while this is false shows
     * nothing.
     */
    private boolean roomOn;
    /**
     * Mirrors whether a room panel is shown. It blocks showing a guide when the countdown ends,
     * but does not stop the countdown.
     */
    private boolean paused;

    private ActiveTask activeTask;

    /**
     * Pairs the pending task being counted down with its timer; at most one exists, and the
     * countdown's own finish clears it.
     */
    private class ActiveTask {
        StatusInfo task;
        CountDownTimer timer;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public TaskListener listener;

    public interface TaskListener {
        void onTaskPrepared();

        void onGuideDismiss();

        void onTaskComplete();

        void onTasksEmpty();
    }

    public NewbieTaskManager(Context context, View contentView, InputHelper helper, LinearLayout layout) {
        this.context = context;
        tasks = new ArrayList<>();
        guideHelper = new GuideDialogManager(context, contentView, helper, layout);
        // Only onGuideDismiss and onTaskComplete are forwarded to the outer listener; the other
        // two callbacks are raised by this class itself.
        guideHelper.setListener(new TaskListener() {
            @Override
            public void onTaskPrepared() {
            }

            @Override
            public void onGuideDismiss() {
                if (listener != null) {
                    listener.onGuideDismiss();
                }
            }

            @Override
            public void onTaskComplete() {
                if (listener != null) {
                    listener.onTaskComplete();
                }
            }

            @Override
            public void onTasksEmpty() {
            }
        });
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onRoomInfo(RoomInfo info) {
        Logger.debug("NewbieTaskManger", "onNewRoom");
        enterTime = System.currentTimeMillis();
        // A new room drops any running countdown and closes the guides before the task list is
        // refreshed.
        cancelActiveTask();
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                guideHelper.hideAllGuides();
            }
        });

        if (info != null) {
            roomType = info.getRoomType();
        }
        // The user's pending tasks; a guide starts once the room shows.
        TaskManager.getInstance().submitTask(new NewbieTasksRequest(context, new ResponseCallback<NewbieTasksResponse>() {
            @Override
            public void onResponse(NewbieTasksResponse response) throws Exception {
                // A failed response leaves the old task list untouched. On success the list is
                // replaced and, if the room is already shown, onShow starts the first guide
                // without waiting for the next show event.
                if (response.isSuccess()) {
                    tasks.clear();
                    tasks.addAll(response.getTasks());
                    if (roomOn) {
                        onShow();
                    }
                }
            }
        }));
    }

    @Override
    public void onExit() {
        cancelActiveTask();
        tasks.clear();
        guideHelper.hideAllGuides();
    }

    @Override
    public void onShow() {
        Logger.debug("NewbieTaskManger", "online");
        roomOn = true;
        if (tasks != null && tasks.size() > 0 && !timing) {
            startNextGuide();
        }
    }

    @Override
    public void onHide2() {
        Logger.debug("NewbieTaskManger", "offline");
        // The countdown is left running. When it ends roomOn is false, so canShowGuide rejects the
        // guide and the task stays pending for the next onShow.
        guideHelper.hideAllGuides();
        guideHelper.hideFinishTask();
        roomOn = false;
    }

    @Override
    public void onPanelToggle(boolean shown) {
        paused = shown;
        guideHelper.hideAllGuides();
    }

    /**
     * Clears timing here because a cancelled CountDownTimer never calls onFinish, which would
     * otherwise reset the flag.
     */
    private void cancelActiveTask() {
        if (activeTask != null) {
            if (activeTask.timer != null) {
                activeTask.timer.cancel();
                Logger.debug("NewbieTaskManger", "cancelCurrentTask");
            }
            activeTask = null;
        }
        timing = false;
    }

    @Override
    public void onRoomSwitched(long roomId) {
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public void onSuspend() {
        //清理聊天
        guideHelper.suspendChatGuide();
    }

    @Override
    public void onConfigChanged(int screenType) {
    }

    public void onDestroy() {
        Logger.debug("NewbieTaskManger", "onDestroy");
        destroyTime = System.currentTimeMillis();
        cancelActiveTask();
        guideHelper.hideAllGuides();
    }

    /**
     * Returns the first task of the given type whose isEnabled() is false, or null; the try
     * methods use 1 for gift, 2 for chat and 3 for follow.
     */
    private StatusInfo findTask(int taskId) {
        for (StatusInfo task : tasks) {
            if (task.type == taskId && !task.isEnabled()) {
                return task;
            }
        }

        return null;
    }

    private CountDownTimer createCountDown(final Runnable task) {
        // Runs 20000 ms in total with a tick every 1000 ms. Ticks only set timing, and onFinish
        // runs the guide step before clearing timing.
        return new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timing = true;
            }

            @Override
            public void onFinish() {
                if (task != null) {
                    task.run();
                }
                timing = false;
            }
        };
    }

    /**
     * Tries gift, then chat, then follow; the first type that is already counting down or has a
     * pending task stops the search, so only one countdown runs. Example: with pending [chat,
     * follow] and no active task, the chat countdown starts and follow waits until chat is
     * finished.
     */
    private void startNextGuide() {
        if (tryGiftGuide()) {
            Logger.debug("NewbieTaskManger", "准备执行礼物任务");
            return;
        }
        if (tryChatGuide()) {
            Logger.debug("NewbieTaskManger", "准备执行聊天任务");
            return;
        }
        if (tryFollowGuide()) {
            Logger.debug("NewbieTaskManger", "准备执行关注任务");
            return;
        }
        Logger.debug("NewbieTaskManger", "未执行任务");
    }

    private boolean tryGiftGuide() {
        return startGuideTask(1);
    }

    private boolean tryChatGuide() {
        return startGuideTask(2);
    }

    private boolean tryFollowGuide() {
        return startGuideTask(3);
    }

    private boolean startGuideTask(final int guideType) {
        // A countdown for the same type is kept as is and counts as started, so the 20 second wait
        // is not restarted.
        if (activeTask != null) {
            StatusInfo activeTaskInfo = activeTask.task;
            if (activeTaskInfo != null && activeTaskInfo.type == guideType) { // 同一个类型的请求
                Logger.error("NewbieTaskManger", "正在执行，无需启动 id ==> " + guideType);
                return true;
            }
        }

        final StatusInfo task = findTask(guideType);
        if (task != null) {
            // A countdown for another type is replaced; its task stays in the list and can be
            // picked again later.
            if (activeTask != null && activeTask.timer != null) {
                activeTask.timer.cancel();
            }
            activeTask = new ActiveTask();
            activeTask.task = task;
            activeTask.timer = createCountDown(new Runnable() {
                @Override
                public void run() {
                    // Conditions are checked when the 20 seconds end, not when they start. Either
                    // way the active task is cleared, but its entry stays in tasks, so a later
                    // startNextGuide can count it down again.
                    if (canShowGuide()) {
                        switch (guideType) {
                            case 1:
                                Logger.debug("NewbieTaskManger", "显示礼物引导");
                                guideHelper.showGiftGuide();
                                break;
                            case 2:
                                Logger.debug("NewbieTaskManger", "显示聊天引导");
                                guideHelper.showChatGuide();
                                break;
                            case 3:
                                Logger.debug("NewbieTaskManger", "显示关注引导");
                                guideHelper.showFollowGuide();
                                break;
                        }
                    } else {
                        Logger.error("NewbieTaskManger", "计时结束，条件不满足不显示引导");
                    }
                    activeTask = null;
                }
            });
            activeTask.timer.start();
            return true;
        }

        return false;
    }

    /**
     * A guide may show only while the room is shown and visible to the user and no panel is open.
     * The room type must also be neither 14 nor one that AppConstants.RoomTypeUtils.isKindEight
     * accepts.
     */
    private boolean canShowGuide() {
        int refer = roomType;

        return roomOn
                && isVisibleToUser()
                && refer != 14
                && !AppConstants.RoomTypeUtils.isKindEight(refer)
                && !paused;
    }

    /**
     * Reports a completed task type to the server through IntRequest; the response is cast to
     * TaskFinishResponse, so any other response type throws a ClassCastException.
     */
    private void submitTask(final int type) {
        TaskManager.getInstance().submitTask(new IntRequest(context, type, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse object) throws Exception {
                handleResponse((TaskFinishResponse) object);
            }

            public void handleResponse(TaskFinishResponse response) throws Exception {
                if (response.isSuccess()) {
                    Logger.debug("NewbieTaskManger", "任务已完成 id ==> " + type);
                    // onTaskPrepared is sent only when isVisibleToUser() is false. A failed response
                    // is only logged, and the task has already been removed locally.
                    if (!isVisibleToUser()) {
                        if (listener != null) {
                            listener.onTaskPrepared();
                        }
                    }
                    // The reward list goes to showFinishTask, which does nothing when it is null
                    // or empty; a follow task (type 3) also raises onTaskComplete.
                    List<GiftPlayTimer> gifts = response.getGifts();
                    guideHelper.showFinishTask(gifts, type);
                    if (type == 3) {
                        if (listener != null) {
                            listener.onTaskComplete();
                        }
                    }
                } else {
                    Logger.error("NewbieTaskManger", "任务已完成失败 id ==> " + type);
                }
            }
        }));
    }

    public void onGiftSent(UserInfo sender) {
        if (sender == null) return;
        long sid = sender.getUserId();
        onTaskTriggered(sid, 1);
    }

    public void onChatSent(UserInfo sender) {
        if (sender == null) return;
        long sid = sender.getUserId();
        onTaskTriggered(sid, 2);
    }

    @Override
    public void onFocusChange(boolean hasFocus, long timeInMillis) {
        if (hasFocus) {
            // Focus gain counts as the follow action; the current user's own id is passed, so the
            // sender check in onTaskTriggered passes.
            onTaskTriggered(SettingCache.getInstance().getUserId(), 3);
        }
    }

    private void onTaskTriggered(long sid, int type) {
        long uid = SettingCache.getInstance().getUserId();
        if (sid != uid) {
            return;
        }
        // If the action matches the type being counted down, the countdown is cancelled first so
        // its guide cannot appear after the task is done. A pending task of another type is
        // finished without touching the running countdown.
        if (activeTask != null) {
            StatusInfo activeTaskInfo = activeTask.task;
            if (activeTaskInfo != null && activeTaskInfo.type == type) {
                cancelActiveTask();
                finishTask(activeTaskInfo);
            } else {
                runTaskIfPending(type);
            }
        } else {
            // 执行待完成的任务，这样完成带动了执行后续的任务
            runTaskIfPending(type);
        }
    }

    private void runTaskIfPending(int type) {
        StatusInfo taskToRun = findTask(type);
        if (taskToRun != null) {
            finishTask(taskToRun);
        }
    }

    /**
     * Closes the finished type's guide, submits its completion and removes it from tasks. It
     * starts the next countdown only when none is running, and raises onTasksEmpty once the list
     * is empty. Example: with a follow task pending, a chat message during the chat countdown
     * cancels it, chat is removed and the follow countdown begins.
     */
    private void finishTask(StatusInfo taskToRun) {
        if (taskToRun != null) {
            if (taskToRun.type == 1) {
                Logger.debug("NewbieTaskManger", "送礼引导任务OK id ==> " + taskToRun.type);
                guideHelper.hideGiftGuide();
            } else if (taskToRun.type == 2) {
                Logger.debug("NewbieTaskManger", "发言引导任务OK id ==> " + taskToRun.type);
                guideHelper.hideChatGuide();
            } else if (taskToRun.type == 3) {
                Logger.debug("NewbieTaskManger", "关注引导任务OK id ==> " + taskToRun.type);
                guideHelper.hideFollowGuide();
            }

            submitTask(taskToRun.type);
            tasks.remove(taskToRun);
        }
        if (activeTask == null) {
            startNextGuide();
        }

        if (tasks == null || tasks.size() == 0) {
            if (listener != null) {
                listener.onTasksEmpty();
            }
        }
    }
}
