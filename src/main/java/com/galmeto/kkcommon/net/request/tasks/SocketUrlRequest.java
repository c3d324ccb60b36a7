package com.galmeto.kkcommon.net.request.tasks;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RoomSocketParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Asks the room-entry server for the room's socket address (ErrTag, ws).
 */
public class SocketUrlRequest extends NormalHttpTask {

    private final long actorId;

    public SocketUrlRequest(Context context, long actorId, ResponseCallback callback) {
        super(context, callback);
        this.actorId = actorId;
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
        return RequestUrls.buildRoomWebUrl(actorId);
    }

    @Override
    public int getRequestCode() {
        return 10000001;
    }

    @Override
    public BaseResponse createResult() {
        return new RoomSocketParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SocketUrlRequest that = (SocketUrlRequest) o;
        return actorId == that.actorId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{actorId});
    }
}
