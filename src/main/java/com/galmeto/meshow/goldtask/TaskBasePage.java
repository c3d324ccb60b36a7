/*
 * Base page that lazily builds a gold-task panel and its GoldTaskPage presenter. It caches the
 * task list, sign-in info and extra tasks, so data pushed before the panel exists is replayed once
 * getTaskView creates it. Panel callbacks are routed here: plain task and day taps go to the
 * OnTaskClickListener along with an event report. Action taps for two task ids either open a
 * rate-the-app dialog or start the ApplyLiveHelper flow. The page registers with MessageBus in its
 * constructor and unregisters in onDestroy.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.TaskCheckInParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.TaskRequest;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.R;

import java.util.List;

public abstract class TaskBasePage extends BaseRankPage implements MessageBus.MessageListener {

    protected Context context;
    private String requestKey;
    private IdPage signInInfo;
    private List<PriorityItem> tasks;
    private List<PriorityItem> extraTasks;
    private OnTaskClickListener listener;

    /**
     * Delegates to getTaskView so the base class receives the same cached, wired panel.
     */
    @Override
    protected BaseTaskView createTaskView(View view) {
        return getTaskView(view);
    }

    @Override
    protected MsgBindingPresenter createPresenter() {
        return createAdapter();
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public interface OnTaskClickListener {
        /**
         * @param id 任务或者签到的id
         */
        void onTaskClick(long id);
    }


    /**
     * Registration happens at construction, so each page instance stays on the bus until onDestroy
     * unregisters it.
     */
    public TaskBasePage(Context context) {
        super(context);
        this.context = context;
        requestKey = MessageBus.getInstance().register(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.kk_task_layout, null);
    }

    /**
     * Lazily creates the data model. The cast requires presenter to be a GoldTaskPage when it is
     * set elsewhere.
     */
    protected GoldTaskPage createAdapter() {
        if (presenter == null)
            presenter = new GoldTaskPage();
        return (GoldTaskPage) presenter;
    }

    /**
     * Only the first call creates and wires the panel; later calls return the cached one, so
     * listeners and replayed data are applied once.
     */
    protected GoldTaskPanelBase getTaskView(View view) {
        if (taskView == null) {
            taskView = newTaskView(view);
            ((GoldTaskPanelBase) taskView).setListeners(new GoldTaskPanelBase.TaskActionListener() {
                @Override
                public void onTaskClick(long id) {
                    // Both the forwarding and the event report are skipped when no page listener
                    // is set.
                    if (listener != null) {
                        listener.onTaskClick(id);
                        EventReporter.report("631", "63101", "taskId", String.valueOf(id));
                    }
                }

                @Override
                public void onTaskAction(long id) {
                    // Any other id does nothing here; TaskListAdapter raises onTaskAction only for
                    // these two ids.
                    if (id == 10000023L) { //给应用打分
                        new MessageDialog.Builder(context).setMessage(R.string.kk_task_assess_we)
                                .setOkButton(R.string.kk_task_encourage, dialog -> onEncourageClick(dialog))
                                .setCancelButton(R.string.kk_next_time).create().show();
                    } else if (id == 10000021L) {
                        ApplyLiveHelper helper = ApplyLiveHelper.getInstance();
                        // A null helper means the apply flow is skipped.
                        if (helper != null) {
                            helper.startApply(context, new ApplyLiveHelper.ApplyCallback() {
                                @Override
                                public void onPrepare() {
                                    // Puts a flag into the ActivityStack extras before the flow
                                    // starts; the other two callbacks do nothing.
                                    ActivityStack.getInstance().putExtra("key_from_bind_phone", true);
                                }

                                @Override
                                public void onApplyNext() {
                                }

                                @Override
                                public void onApplyCancel() {
                                }
                            }, false, true);
                        }
                    }
                }

                private void onEncourageClick(MessageDialog dialog) {
                    // Any exception in this block, from opening the market through submitting the
                    // task, is caught below and shows the same toast, and the event report is then
                    // skipped.
                    try {
                        AppUtils.openAppMarket(context, context.getPackageName());
                        // Only user type 1 submits the task request; other users get the market
                        // and the event report only.
                        if (ConfigManager.getInstance().getConfig().getUserType() == 1) {
                            TaskManager.getInstance().submitTask(new TaskRequest(context, 10000023L, new ResponseCallback() {
                                @Override
                                public void onResponse(BaseResponse response) throws Exception {
                                    // The response is cast straight to TaskCheckInParser, so this
                                    // callback expects that parser type from TaskRequest.
                                    handleTaskResponse((TaskCheckInParser) response);
                                }

                                public void handleTaskResponse(TaskCheckInParser taskCheckInParser) throws Exception {
                                    // The panel is refreshed only for a successful response that
                                    // carries at least one task, and only while the panel exists.
                                    if (taskCheckInParser.isSuccess() && taskCheckInParser.tasks != null && taskCheckInParser.tasks.size() > 0 && taskView != null) {
                                        ((GoldTaskPanelBase) taskView).updateTasks(taskCheckInParser.tasks);
                                    }
                                }
                            }));
                        }
                        EventReporter.report(context, "104", "10404");

                    } catch (Exception e) {
                        // 未安装应用市场
                        AppUtils.showToastById(AppUtils.getAppContext(), R.string.task_shop_none);
                    }
                }
            }, new GoldPayPanel.OnDayClickListener() {
                @Override
                public void onDayClick(long id, int day) {
                    // Mirrors the task-tap path: forwards the id, then reports it together with
                    // the day index, but only when a listener is set.
                    if (listener != null) {
                        listener.onTaskClick(id);
                        EventReporter.report("631", "63201", "taskId", String.valueOf(id), "indexDay", String.valueOf(day));
                    }
                }
            });
            ((GoldTaskPanelBase) taskView).updateData(tasks, signInInfo);
            ((GoldTaskPanelBase) taskView).updateTasks(extraTasks);
        }
        return (GoldTaskPanelBase) taskView;
    }

    public abstract GoldTaskPanelBase newTaskView(View view);

    /**
     * Caches the data for a panel created later, and passes it through immediately if the panel
     * already exists.
     */
    public void updateData(List<PriorityItem> tasks, IdPage signInInfo) {
        this.tasks = tasks;
        this.signInInfo = signInInfo;
        if (taskView != null) {
            ((GoldTaskPanelBase) taskView).updateData(tasks, signInInfo);
        }
    }

    /**
     * Uses the same caching pattern for extra tasks.
     */
    public void updateExtraTasks(List<PriorityItem> extraTasks) {
        this.extraTasks = extraTasks;
        if (taskView != null) {
            ((GoldTaskPanelBase) taskView).updateTasks(extraTasks);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public void onShow() {
        // onInit runs again on every show.
        onInit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skips unregistering when registration produced no key.
        if (!TextUtils.isEmpty(requestKey)) {
            MessageBus.getInstance().unregister(requestKey);
        }
    }

    @Override
    public void onMsg(AppMessage msg) {
        msg.getMessageType();
    }

}
