/*
 * Requests getSmsVerifyUrl and parses the reply with a new ResultParser. Equality adds first and
 * second to the superclass check, and shouldPostToUi returns true.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class TwoStringRequest extends NormalHttpTask {
    private String first;
    private String second;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public TwoStringRequest(Context ctx, ResponseCallback<ResultParser> cb, String first, String second) {
        super(ctx, cb);
        this.first = first;
        this.second = second;
    }

    @Override
    public String getUrl() {
        // The arguments are passed in reverse order, second before first.
        return SnsApiUrls.getSmsVerifyUrl(second, first);
    }

    public ResultParser postRetryDialog() {
        return new ResultParser();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TwoStringRequest that = (TwoStringRequest) o;

        // first is compared null-safely, so two null values count as equal.
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second.equals(that.second);

    }

    @Override
    public int getRequestCode() {
        return 10001044;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
