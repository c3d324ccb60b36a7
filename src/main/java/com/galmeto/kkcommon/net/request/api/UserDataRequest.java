package com.galmeto.kkcommon.net.request.api;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.payment.parse.MoneyParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Asks for the signed-in user's data; the balance it holds is kept, and the reply goes to every registered callback.
 */
public class UserDataRequest extends HttpTask {

    public UserDataRequest() {
    }

    @Override
    public String getUrl() {
        return RequestUrls.getVerifyUrl();
    }

    @Override
    public int getRequestCode() {
        return 10005030;
    }

    @Override
    public BaseResponse createResult() {
        return new MoneyParser() {
            @Override
            public long parse(String text) {
                long rc = super.parse(text);
                if (rc == 0) {
                    UserManager.getInstance().setMoney(getMoney());
                }
                return rc;
            }
        };
    }
}
