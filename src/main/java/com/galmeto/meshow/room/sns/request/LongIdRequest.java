/*
 * Requests getActorStatusUrl(userId) and parses the reply with a fresh SwitchIdsParser. It reports
 * false from isCacheable and true from shouldPostToUi. Equality and hash add userId to the
 * superclass result.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.SwitchIdsParser;

public class LongIdRequest extends NormalHttpTask {
    private long userId;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public LongIdRequest(Context ctx, long userId, ResponseCallback<SwitchIdsParser> cb) {
        super(ctx, cb);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getActorStatusUrl(userId);
    }

    public SwitchIdsParser postRetryDialog() {
        return new SwitchIdsParser();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongIdRequest that = (LongIdRequest) o;

        // Compares primitive longs directly, with no boxing.
        return userId == that.userId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the long the way Long.hashCode does. For example, userId 0x100000005 XOR its high
        // word 1 gives 0x100000004, which casts to 4.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public int getRequestCode() {
        return 50001019;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
