/*
 * HTTP task that requests getPlayListUrl(first, second) and parses the reply with a new
 * IntPairParser. It is built from a callback alone, without a Context, and reports true from
 * shouldPostToUi.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.IntPairParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class IntPairRequest extends HttpTask {
    private int first;
    private int second;

    public IntPairRequest(ResponseCallback<IntPairParser> cb, int first, int second) {
        super(cb);
        this.first = first;
        this.second = second;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getPlayListUrl(first, second);
    }

    @Override
    public BaseResponse createResult() {
        return new IntPairParser();
    }

    @Override
    public int getRequestCode() {
        // A fixed code for this request type, different from the codes of the other requests in
        // this package.
        return 55000001;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
