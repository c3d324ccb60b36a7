/*
 * Requests getUserDataUrl(roomId, type) and parses the reply with a StarListParser built from the
 * same type. Both fields are final, so the URL, parser and equality stay consistent for the task's
 * lifetime.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.StarListParser;

public class LongIntRequest extends NormalHttpTask {
    private final long roomId;
    private final int type;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public LongIntRequest(Context ctx, long roomId, int type, ResponseCallback<StarListParser> callback) {
        super(ctx, callback);
        this.roomId = roomId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserDataUrl(roomId, type);
    }

    /**
     * Equality and hash use roomId and type. Two requests for the same room with different types
     * do not compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongIntRequest that = (LongIntRequest) o;

        return roomId == that.roomId && type == that.type;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same fold as Long.hashCode, followed by type. With superclass hash h, roomId 10 and type
        // 2, the result is 31*(31*h + 10) + 2.
        result = 31 * result + (int) (roomId ^ (roomId >>> 32));
        result = 31 * result + type;
        return result;
    }

    public StarListParser postRetryDialog() {
        // The parser receives type, so it is built for the same type as the URL.
        return new StarListParser(type);
    }

    @Override
    public int getRequestCode() {
        return 10005025;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
