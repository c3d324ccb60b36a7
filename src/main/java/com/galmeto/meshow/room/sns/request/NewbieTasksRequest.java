/*
 * Fetches the new-user task list and parses it into a NewbieTasksResponse. shouldPostToUi
 * returning true asks for the callback to run on the UI thread.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.NewbieTasksResponse;

/**
 * Requests getNewUserTasksUrl: the newcomer tasks that NewbieTaskManager guides the user through.
 */
public class NewbieTasksRequest extends NormalHttpTask {

    @Override
    public BaseResponse createResult() {
        // The declared return type is BaseResponse, but this always builds a NewbieTasksResponse,
        // the type that the constructor's callback expects.
        return new NewbieTasksResponse();
    }

    public NewbieTasksRequest(Context ctx, ResponseCallback<NewbieTasksResponse> cb) {
        super(ctx, cb);
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getNewUserTasksUrl();
    }

    @Override
    public int getRequestCode() {
        return 52050301;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
