/*
 * HTTP task for the user's family info: the URL comes from SnsApiUrls, and createResult delegates
 * to postRetryDialog for a fresh ApiResponse typed to UserFamilyInfo on each call.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.struct.UserFamilyInfo;

public class UserFamilyRequest extends HttpTask {
    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserFamilyUrl();
    }

    public ApiResponse<UserFamilyInfo> postRetryDialog() {
        // The empty anonymous subclass keeps UserFamilyInfo in its generic superclass, where
        // reflection can read it.
        return new ApiResponse<UserFamilyInfo>() {

        };
    }

    @Override
    public int getRequestCode() {
        return 10008006;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
