package com.galmeto.kkcommon.net.request.task;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.TaskCheckInParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Claims a gold task's reward (51010302, the task id as taskId); the answer holds the tasks and the gold after it.
 */
public class TaskRequest extends NormalHttpTask {

    private final long taskId;

    public TaskRequest(Context context, long taskId, ResponseCallback callback) {
        super(context, callback);
        this.taskId = taskId;
    }

    /**
     * The callers update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getTaskReceiveUrl(taskId);
    }

    @Override
    public int getRequestCode() {
        return 51010302;
    }

    @Override
    public BaseResponse createResult() {
        return new TaskCheckInParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        TaskRequest that = (TaskRequest) o;
        return taskId == that.taskId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{taskId});
    }
}
