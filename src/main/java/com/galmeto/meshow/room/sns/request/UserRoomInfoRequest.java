/*
 * HTTP task for the user's wealth address. Each time createResult runs, a new PriceCountParser
 * parses the body, and the result reaches the ResponseCallback passed to the constructor.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.PriceCountParser;

public class UserRoomInfoRequest extends HttpTask {


    /**
     * The callback's type parameter matches the PriceCountParser that createResult builds.
     */
    public UserRoomInfoRequest(ResponseCallback<PriceCountParser> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserWealthUrl();
    }

    @Override
    public BaseResponse createResult() {
        return new PriceCountParser();
    }

    @Override
    public int getRequestCode() {
        return 10005072;
    }

}
