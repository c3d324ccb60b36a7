/*
 * Fetches the red packets of one room through the function URL of FUNC_TAG, parsing them with
 * RedPacketListParser and posting the callback to the UI. It uses the constructor without a
 * Context, and the room id sets the URL, equality and the hash.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.net.response.parser.RedPacketListParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The red packets sent in a room.
 */
public class RedPacketRecordsRequest extends NormalHttpTask {

    /**
     * Serves as the URL's function tag and as the request code alike.
     */
    public static final int FUNC_TAG = 51070102;

    private final long roomId;

    public RedPacketRecordsRequest(long roomId, ResponseCallback callback) {
        super(callback);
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
        // The name "roomId" and its value follow the tag as a single pair.
        return RequestUrls.getFuncUrl(FUNC_TAG, "roomId", roomId);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        return new RedPacketListParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RedPacketRecordsRequest that = (RedPacketRecordsRequest) o;
        return roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        // For roomId 0 the array hash is 31, so the result is 31 times the base hash plus 31.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId});
    }
}
