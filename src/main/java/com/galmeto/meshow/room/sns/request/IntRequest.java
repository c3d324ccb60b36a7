/*
 * A NormalHttpTask built from a Context, an int type and a callback typed for TaskFinishResponse.
 * createResult goes through postRetryDialog, so each execution gets a fresh parser.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.TaskFinishResponse;

/**
 * Requests getNewUserTaskUrl for type and parses the reply with TaskFinishResponse.
 */
public class IntRequest extends NormalHttpTask {
    private int type;

    /**
     * Delegating here means a subclass that overrides postRetryDialog changes the parser this task
     * uses.
     */
    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public IntRequest(Context ctx, int type, ResponseCallback<TaskFinishResponse> cb) {
        super(ctx, cb);
        this.type = type;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getNewUserTaskUrl(type);
    }

    /**
     * Builds a new TaskFinishResponse on each call and does nothing else.
     */
    public TaskFinishResponse postRetryDialog() {
        return new TaskFinishResponse();
    }

    @Override
    public int getRequestCode() {
        return 52050302;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
