/*
 * Requests getGameTicketUrl and parses the reply with a new TicketParser. The constructor stores
 * artistId in the field userId and its userId argument in roomId. getUrl then passes key, the
 * current user id from SettingCache, and those two fields in that order.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.TicketParser;

public class StringLongsRequest extends HttpTask {
    long userId;
    long roomId;
    String key;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public StringLongsRequest(Context ctx, String key, long artistId, long userId, ResponseCallback<TicketParser> cb) {
        super(ctx, cb);
        this.key = key;
        this.userId = artistId;
        this.roomId = userId;
    }

    @Override
    public String getUrl() {
        // The current user id is read each time the URL is built, not when the request is created.
        return SnsApiUrls.getGameTicketUrl(key, SettingCache.getInstance().getUserId(), userId, roomId);
    }

    public TicketParser postRetryDialog() {
        return new TicketParser();
    }

    @Override
    public int getRequestCode() {
        return 86000054;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
