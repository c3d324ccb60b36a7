package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

/**
 * Asks for an actor's contribution rank of the given period (tab 1 week, 2 month) (20031004).
 */
public class RankRequest extends HttpTask<RoomListParser> {
    private final long actorId;
    private final int type;

    public RankRequest(Context ctx, long actorId, int type, ResponseCallback<RoomListParser> cb) {
        super(ctx, cb);
        this.actorId = actorId;
        this.type = type;
    }

    /**
     * The popup fills its week and month lists in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getGuardRecordUrl(actorId, type);
    }

    @Override
    public int getRequestCode() {
        return 20031004;
    }

    @Override
    public RoomListParser createResult() {
        return new RoomListParser();
    }
}
