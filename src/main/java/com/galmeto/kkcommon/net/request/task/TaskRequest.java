package com.galmeto.kkcommon.net.request.task;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.TaskCheckInParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The gold tasks and check-in state, by FuncTag.
 */
public class TaskRequest extends NormalHttpTask {

    private final long funcTag;

    public TaskRequest(Context context, long funcTag, ResponseCallback callback) {
        super(context, callback);
        this.funcTag = funcTag;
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
        return RequestUrls.getRawFuncUrl((int) funcTag);
    }

    @Override
    public int getRequestCode() {
        return (int) funcTag;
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
        return funcTag == that.funcTag;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{funcTag});
    }
}
