package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.RepresentParser;

/**
 * Asks for an actor's spokesperson list, and with selfId also that user's own place in it.
 */
public class RepresentRequest extends HttpTask<RepresentParser> {
    private final long actorId;
    private final long selfId;

    public RepresentRequest(Context ctx, long actorId, ResponseCallback<RepresentParser> cb) {
        this(ctx, actorId, 0, cb);
    }

    public RepresentRequest(Context ctx, long actorId, long selfId, ResponseCallback<RepresentParser> cb) {
        super(ctx, cb);
        this.actorId = actorId;
        this.selfId = selfId;
    }

    /**
     * The popup updates its list in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getRepresentUrl(actorId, selfId);
    }

    @Override
    public int getRequestCode() {
        return SnsApiUrls.REPRESENT;
    }

    @Override
    public RepresentParser createResult() {
        return new RepresentParser();
    }
}
