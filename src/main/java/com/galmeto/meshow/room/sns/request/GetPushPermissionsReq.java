/*
 * Builds an HTTP request for one user's push permissions. The URL comes from SnsApiUrls with
 * userId, the reply is read into a PushPermissionsParser, and it is reported under
 * SnsApiUrls.PUSH_PERMISSIONS.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.PushPermissionsParser;

/**
 * Asks which kinds of live push the user may start.
 */
public class GetPushPermissionsReq extends HttpTask<PushPermissionsParser> {
    private final long userId;

    public GetPushPermissionsReq(Context ctx, long userId, ResponseCallback<PushPermissionsParser> cb) {
        super(ctx, cb);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getPushPermissionsUrl(userId);
    }

    @Override
    public int getRequestCode() {
        return SnsApiUrls.PUSH_PERMISSIONS;
    }

    @Override
    public PushPermissionsParser createResult() {
        // Returns a new, empty parser each time it is called, so no parsed state carries over
        // between calls.
        return new PushPermissionsParser();
    }
}
