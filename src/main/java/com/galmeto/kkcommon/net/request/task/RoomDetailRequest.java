/*
 * Fetches one room's details into a RoomDetailResponse and posts the callback to the UI. The URL
 * uses only the room id, while equality and the hash use both the room id and the user id.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.net.parser.model.RoomDetailResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A room's details.
 */
public class RoomDetailRequest extends NormalHttpTask {

    private final long roomId;
    /**
     * It is not sent with the request and counts only in equals and hashCode, so requests for one
     * room with different user ids are not equal.
     */
    private final long userId;

    public RoomDetailRequest(long roomId, long userId, ResponseCallback callback) {
        super(callback);
        this.roomId = roomId;
        this.userId = userId;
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
        return RequestUrls.getRoomDetailUrl(roomId);
    }

    @Override
    public int getRequestCode() {
        return 50001018;
    }

    @Override
    public BaseResponse createResult() {
        return new RoomDetailResponse();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RoomDetailRequest that = (RoomDetailRequest) o;
        return roomId == that.roomId && userId == that.userId;
    }

    @Override
    public int hashCode() {
        // For roomId 4 and userId 6 the array hash is 31*(31+4)+6 = 1091.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId, userId});
    }
}
