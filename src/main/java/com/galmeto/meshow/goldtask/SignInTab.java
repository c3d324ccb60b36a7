/*
 * Check-in page of the gold task panel: it caches the sign-in page and task list and forwards them
 * to a GoldPayPanel that the subclass creates. setTasks and setSignInInfo push to that panel once
 * it exists. Until then the cached values are applied when initSignInView builds it, so data set
 * early is kept. Day taps go to the TaskDayClickListener along with a click report. The page
 * registers with MessageBus on construction and unregisters in onDismiss.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.R;

import java.util.List;

public abstract class SignInTab extends BaseRankPage implements MessageBus.MessageListener {
    private IdPage signInInfo;
    private List<PriorityItem> taskList;
    private TaskDayClickListener listener;

    private String msgKey;

    public void setListener(TaskDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseTaskView initTaskView(View view) {
        return initSignInView(view);
    }

    @Override
    protected MsgBindingPresenter createPresenter() {
        return getTaskConfig();
    }

    public SignInTab(Context context) {
        super(context);
        msgKey = MessageBus.getInstance().register(this);
    }

    /**
     * taskView must be a GoldPayPanel for the cast; while it is null, the list is applied later by
     * initSignInView.
     */
    public void setTasks(List<PriorityItem> taskList) {
        this.taskList = taskList;
        if (taskView != null) {
            ((GoldPayPanel) taskView).updateGoldList(taskList);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    public void setSignInInfo(IdPage signInInfo) {
        this.signInInfo = signInInfo;
        if (taskView != null) {
            ((GoldPayPanel) taskView).updateSignIn(signInInfo);
        }
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Unregisters only when registration returned a non-empty key.
        if (!TextUtils.isEmpty(msgKey)) {
            MessageBus.getInstance().unregister(msgKey);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.kk_sign_in_layout, null);
    }

    /**
     * Creates the GoldTaskConfig on the first call and stores it in presenter; later calls cast
     * that field back, so it must hold this type.
     */
    protected GoldTaskConfig getTaskConfig() {
        if (presenter == null) {
            presenter = new GoldTaskConfig();
        }
        return (GoldTaskConfig) presenter;
    }

    /**
     * Builds the panel once, and later calls return the same instance. The listener is read at tap
     * time, and the click is reported only when one is set.
     */
    protected GoldPayPanel initSignInView(View view) {
        if (taskView == null) {
            taskView = createTaskView(view);
            ((GoldPayPanel) taskView).setListener(new GoldPayPanel.OnDayClickListener() {
                @Override
                public void onDayClick(long erbanNo, int index) {
                    if (listener != null) {
                        listener.onTaskClick(erbanNo, index);
                        EventReporter.reportWithParams("631", "63201", "taskId", String.valueOf(erbanNo), "indexDay", String.valueOf(index));
                    }
                }
            });
            ((GoldPayPanel) taskView).updateSignIn(signInInfo);
            ((GoldPayPanel) taskView).updateGoldList(taskList);
        }
        return (GoldPayPanel) taskView;
    }


    @Override
    public void onMsg(AppMessage appMessage) {
        appMessage.getMessageType();
    }

    public interface TaskDayClickListener {
        void onTaskClick(long erbanNo, int index);
    }

    /**
     * Called once from initSignInView with the inflated content view.
     */
    public abstract GoldPayPanel createTaskView(View view);
}
