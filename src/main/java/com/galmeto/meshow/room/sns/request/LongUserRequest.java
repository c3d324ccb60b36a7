/*
 * Requests RequestUrls.getRoomDetailUrl(userId) and parses the reply with a new HotRoomInfoParser.
 * Equality and hash add userId to the superclass result, and shouldPostToUi returns true.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.httpparser.HotRoomInfoParser;

public class LongUserRequest extends HttpTask {
    private long userId;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public LongUserRequest(Context ctx, ResponseCallback<HotRoomInfoParser> callback, long userId) {
      super(ctx, callback);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        // The URL comes from RequestUrls in the common library, not from SnsApiUrls like most
        // requests here.
        return RequestUrls.getRoomDetailUrl(userId);
    }

    public HotRoomInfoParser postRetryDialog() {
        return new HotRoomInfoParser();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongUserRequest that = (LongUserRequest) o;

        return userId == that.userId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // XOR fold of the high and low 32 bits, as in Long.hashCode.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public int getRequestCode() {
        return 50001018;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
