/*
 * Sends getSendRoomMessageUrl(userId, name, count) and parses the reply with MoneyStateParser.
 * getIgnoredErrorCodes hands 0 and 20020002 to the superclass's error handling. Equality compares
 * all three fields, with a null name equal only to another null name.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.MoneyStateParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class LongStringIntRequest extends NormalHttpTask {
    private long userId;
    private String name;
    private int count;

    public LongStringIntRequest(Context ctx, long userId, String name, int count, ResponseCallback<MoneyStateParser> cb) {
        super(ctx, cb);
        this.userId = userId;
        this.name = name;
        this.count = count;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getSendRoomMessageUrl(userId, name, count);
    }

    @Override
    public BaseResponse createResult() {
        return new MoneyStateParser();
    }

    @Override
    public long[] getIgnoredErrorCodes() {
        // Returns a new array on each call, so callers cannot change the stored list.
        return new long[]{0, 20020002};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongStringIntRequest that = (LongStringIntRequest) o;

        if (count != that.count) return false;
        if (userId != that.userId) return false;
        // Null-safe comparison: a null name matches only another null name.
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits. For example, userId 0x100000007 hashes as 7, but
        // equals still compares the full long.
        result = 31 * result + (int) userId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + count;
        return result;
    }

    @Override
    public int getRequestCode() {
        return 20000002;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
