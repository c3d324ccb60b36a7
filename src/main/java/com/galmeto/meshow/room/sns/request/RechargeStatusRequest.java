/*
 * Requests getUserBindUrl and reads the integer stored under "isRecharged" in the reply. When that
 * value is 1, the first-recharge guide flag in SettingCache is set to false. No callback is passed
 * in the shown code, so the reply's only effect here is that flag change made during parsing.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.KeyedValueParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class RechargeStatusRequest extends HttpTask {
    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUserBindUrl();
    }

    public KeyedValueParser<Integer> postRetryDialog() {
        return new KeyedValueParser<Integer>() {
            @Override
            protected void onParsed(Integer value) {
                // The null check runs before unboxing, so a missing key doesn't throw. Any value
                // other than 1 leaves the flag unchanged.
                if (value != null && value == 1) {
                    SettingCache.getInstance().setFirstRechargeGuide(false);
                }
            }

            @Override
            public String getKey() {
                return "isRecharged";
            }
        };
    }

    @Override
    public int getRequestCode() {
        return 10005036;
    }
}
