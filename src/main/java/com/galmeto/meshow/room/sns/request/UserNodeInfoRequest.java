/*
 * HTTP task that fetches UserInfoForNode from the SnsApiUrls task address and, once the data is
 * parsed, stores whether the user is a mystery user in the shared SettingCache singleton.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.struct.UserInfoForNode;

public class UserNodeInfoRequest extends HttpTask {
    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserTaskUrl();
    }

    public ApiResponse<UserInfoForNode> postRetryDialog() {
        return new ApiResponse<UserInfoForNode>() {
            @Override
            protected void onDataParsed(UserInfoForNode data) {
                if (data != null) {
                    // Overwrites the flag on every non-null result: mysType 2 sets true, and any
                    // other value, such as 0, sets false. A null result leaves the cached flag
                    // untouched.
                    SettingCache.getInstance().setMysteryUser(data.mysType == 2);
                }
            }
        };
    }

    @Override
    public int getRequestCode() {
        return 10005044;
    }

}
