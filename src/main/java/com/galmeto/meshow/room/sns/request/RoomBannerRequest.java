/*
 * Combines roomId and familyId into the getFamilyRoomUrl address and parses the reply into a new
 * RoomBannerResponse. Both ids are fixed at construction.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.RoomBannerResponse;

/**
 * Asks for the activity banners of a room and its family (20010010).
 */
public class RoomBannerRequest extends HttpTask<RoomBannerResponse> {
    private final long roomId;
    private final long familyId;

    public RoomBannerRequest(Context ctx, long roomId, long familyId, ResponseCallback<RoomBannerResponse> cb) {
        super(ctx, cb);
        this.roomId = roomId;
        this.familyId = familyId;
    }

    /**
     * The banners are shown from the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        // familyId is stored as a long but narrowed to int here, so it must fit in int range to
        // reach the URL unchanged.
        return SnsApiUrls.getFamilyRoomUrl(roomId, (int) familyId);
    }

    @Override
    public int getRequestCode() {
        return 20010010;
    }

    @Override
    public RoomBannerResponse createResult() {
        return new RoomBannerResponse();
    }
}
