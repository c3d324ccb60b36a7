/*
 * Describes the HTTP call for one room's extra settings. roomId builds the URL, and a
 * RoomExtraParser reads extraInfo and extraDetail only when the TagCode is 0. Requests for the
 * same room compare equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.base.RoomExtraParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A room's extra settings.
 */
public class RoomExtraRequest extends NormalHttpTask {

    private final long roomId;

    public RoomExtraRequest(Context context, long roomId, ResponseCallback<RoomExtraParser> callback) {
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
        return RequestUrls.getRoomSettingsUrl(roomId);
    }

    @Override
    public int getRequestCode() {
        return 51011102;
    }

    @Override
    public BaseResponse createResult() {
        // A new parser per call keeps each reply's extraInfo and extraDetail apart from those of
        // other requests.
        return new RoomExtraParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already rejected objects of other classes.
        RoomExtraRequest that = (RoomExtraRequest) o;
        return roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        // For roomId 100, the array part is 31*1+100 = 131, which is added to 31 times the
        // parent's hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId});
    }
}
