/*
 * Describes an account info HTTP call for HttpTask. It supplies the URL, the request code and a
 * fresh MoneyParser for the reply, which goes to a MoneyParser-typed callback.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.payment.parse.MoneyParser;

public class BalanceRequest extends HttpTask {

    long userId;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public BalanceRequest(ResponseCallback<MoneyParser> callback, long userId) {
        super(callback);
        this.userId = userId;
    }

    public MoneyParser postRetryDialog() {
        return new MoneyParser();
    }

    @Override
    public String getUrl() {
        return RequestUrls.getAccountInfoUrl() ;
    }

    @Override
    public int getRequestCode() {
        return 10005030;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
