/*
 * Fetches user details for userId and parses them with UserProfileParser(false). The caller's
 * callback is wrapped: when the reply succeeds and belongs to the user SettingCache treats as
 * current, the profile is saved into SettingCache first, and the caller's callback runs after
 * that. Equality adds userId and flag to the superclass check, even though flag is not used in the
 * URL.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.UserProfileParser;

public class LongBoolRequest extends NormalHttpTask {
    private Long userId;
    private boolean flag;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public LongBoolRequest(Context ctx, Long userId, boolean flag, ResponseCallback<UserProfileParser> callback) {
        // The wrapper saves the profile before forwarding, so the caller's callback already sees
        // the updated cache. The callback is forwarded on failed replies too, but not when the
        // save throws, because that exception ends onResponse first.
        super(ctx, new ResponseCallback<UserProfileParser>() {
            @Override
            public void onResponse(UserProfileParser parser) throws Exception {
                // Refresh the cached profile when the response is about the logged-in user
                if (parser.isSuccess()) {
                    UserProfile userProfile = parser.userInfo.copyProfile();
                    if (SettingCache.getInstance().isCurrentUser(userProfile.getUserId())) {
                        SettingCache.getInstance().saveUserProfile(userProfile);
                    }
                }
                // Called on every reply without a null check, so callback must not be null.
                callback.onResponse(parser);
            }
        });
        this.flag = flag;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LongBoolRequest that = (LongBoolRequest) o;

        if (flag != that.flag) return false;
        // A null userId equals only another null userId, and otherwise the Long values are
        // compared with equals.
        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same fields equals compares, so requests that are equal also hash alike. flag
        // adds 1 or 0.
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (flag ? 1 : 0);
        return result;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserDetailUrl(userId);
    }

    public UserProfileParser postRetryDialog() {
        // Builds a new parser with false as its argument on every call.
        return new UserProfileParser(false);
    }

    @Override
    public int getRequestCode() {
        return 10005001;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
