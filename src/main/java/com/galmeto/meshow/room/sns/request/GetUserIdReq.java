/*
 * Registers the device and reads back the user id. HttpTask fetches getDeviceRegisterUrl and fills
 * the nested Parser, which the callback receives.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.UserIdParser;

/**
 * Asks the server for this device's guest user id (40000016).
 */
public class GetUserIdReq extends HttpTask<GetUserIdReq.Parser> {

    /**
     * Adds only a public getter for the userId field that it inherits from UserIdParser.
     */
    public static class Parser extends UserIdParser {
        public long getUserId() {
            return userId;
        }
    }

    public GetUserIdReq(Context ctx, ResponseCallback<Parser> cb) {
        super(ctx, cb);
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getDeviceRegisterUrl();
    }

    @Override
    public int getRequestCode() {
        return 40000016;
    }

    @Override
    public Parser createResult() {
        return new Parser();
    }
}
