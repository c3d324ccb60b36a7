/*
 * Requests buildSmsCodeUrl with name, type, the userId field and 0, and parses the reply with
 * ResultParser. Equality and hash use type and name on top of the superclass result. It returns
 * the same request code as StringRequest.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class StringIntRequest extends NormalHttpTask {
    /**
     * The empty default is replaced by whatever the constructor receives.
     */
    private String name = "";
    private int type;
    private long userId;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public StringIntRequest(Context ctx, ResponseCallback<ResultParser> cb, String name, int type) {
        super(ctx, cb);
        this.name = name;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.buildSmsCodeUrl(name, type, userId, 0);
    }

    public ResultParser postRetryDialog() {
        return new ResultParser();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        StringIntRequest that = (StringIntRequest) o;

        if (type != that.type) return false;
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the same fields equals compares, type first and then name.
        result = 31 * result + type;
        result = 31 * result + name.hashCode();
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
