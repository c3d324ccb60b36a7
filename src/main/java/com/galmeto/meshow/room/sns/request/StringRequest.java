/*
 * Requests getSmsCodeUrl(name, 8, 1) and parses the reply with ResultParser. The callback may
 * accept any supertype of ResultParser. Equality and hash add a null-safe name to the superclass
 * result.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class StringRequest extends HttpTask {
    String name;

    public StringRequest(Context ctx, String name, ResponseCallback<? super ResultParser> cb) {
        super(ctx, cb);
        this.name = name;
    }

    @Override
    public String getUrl() {
        // The two trailing arguments are fixed, so name is the only input that varies.
        return SnsApiUrls.getSmsCodeUrl(name, 8, 1);
    }

    @Override
    public BaseResponse createResult() {
        return new ResultParser();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        StringRequest that = (StringRequest) o;

        // A null name equals only another null name.
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int getRequestCode() {
        return 10001022;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
