/*
 * Requests getRoomDetailUrl with the long passed to the constructor and parses the reply with
 * RoomUserListParser. Equality and hash add that long to the superclass result.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.RoomUserListParser;

public class LongRequest extends HttpTask {
    long userId;

    public LongRequest(Context ctx, long type, ResponseCallback<RoomUserListParser> cb) {
        super(ctx, cb);
        // The constructor's second parameter is named type but is stored in userId, which getUrl
        // sends.
        this.userId = type;
    }

    @Override
    public BaseResponse createResult() {
        return new RoomUserListParser();
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getRoomDetailUrl(userId);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongRequest that = (LongRequest) o;

        return userId == that.userId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same XOR fold of the high and low 32 bits as Long.hashCode.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public int getRequestCode() {
        return 51001013;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
