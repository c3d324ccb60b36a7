/*
 * HTTP task that requests getHotListUrl and parses the reply with a new WeeklyGiftParser. It takes
 * only a callback, with no Context, and reports true from shouldPostToUi.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.WeeklyGiftParser;

public class SimpleRequest extends HttpTask {
    public SimpleRequest(ResponseCallback<WeeklyGiftParser> cb) {
        super(cb);
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getHotListUrl();
    }

    @Override
    public BaseResponse createResult() {
        return new WeeklyGiftParser();
    }

    @Override
    public int getRequestCode() {
        return 10002074;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
