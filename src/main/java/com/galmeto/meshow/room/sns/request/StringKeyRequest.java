/*
 * Requests getUsersInfoUrl(name) and parses the reply with RoomListParser. Equality and hash add a
 * null-safe name to the superclass result. No shouldPostToUi override is present, so the HttpTask
 * default applies.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class StringKeyRequest extends HttpTask {
    private String name;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public StringKeyRequest(String name, ResponseCallback<RoomListParser> cb) {
        super(cb);
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        StringKeyRequest that = (StringKeyRequest) o;

        // A null name equals only another null name.
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null name contributes 0, in line with the null handling in equals.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUsersInfoUrl(name);
    }

    public RoomListParser postRetryDialog() {
        return new RoomListParser();
    }

    @Override
    public int getRequestCode() {
        return 10002033;
    }
}
