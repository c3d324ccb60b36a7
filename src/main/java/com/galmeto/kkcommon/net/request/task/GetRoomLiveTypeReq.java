package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.UserLiveParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * How a room's owner is live (liveType, screenType, roomSource), asked before a link opens the
 * room.
 */
public class GetRoomLiveTypeReq extends NormalHttpTask {

    private final long roomId;

    public GetRoomLiveTypeReq(long roomId, ResponseCallback callback) {
        super(callback);
        this.roomId = roomId;
    }

    /**
     * The callers open the room from the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getRoomOwnerUrl(roomId);
    }

    @Override
    public int getRequestCode() {
        return 20010022;
    }

    @Override
    public BaseResponse createResult() {
        return new UserLiveParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        GetRoomLiveTypeReq that = (GetRoomLiveTypeReq) o;
        return roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId});
    }
}
