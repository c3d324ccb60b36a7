/*
 * HTTP task that fetches a room's info by room id and parses it with RawResponseParser. The room
 * id takes part in equality and hashing, so requests for different rooms count as different tasks.
 */
package com.galmeto.kkcommon.net.task.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A room's info, asked before entering it.
 */
public class RoomInfoRequest extends NormalHttpTask {

    private final long roomId;

    public RoomInfoRequest(Context context, long roomId, ResponseCallback<BaseResponse> callback) {
        super(context, callback);
        this.roomId = roomId;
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
        // The room id is the only argument that goes into the URL.
        return RequestUrls.getRoomInfoUrl(roomId);
    }

    @Override
    public int getRequestCode() {
        // Fixed request code of this task.
        return 60001002;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        // Once the base comparison matches, the room id decides equality.
        if (!super.equals(o)) return false;
        RoomInfoRequest that = (RoomInfoRequest) o;
        return roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        // For roomId 10, Arrays.hashCode gives 31 + 10 = 41, so the result is 31*super.hashCode()
        // + 41.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId});
    }
}
