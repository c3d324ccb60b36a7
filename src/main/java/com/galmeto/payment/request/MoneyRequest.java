/*
 * Queries one order by its id through the order query URL and reads the reply with a MoneyParser.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.payment.parse.MoneyParser;

public class MoneyRequest extends HttpTask {

    /**
     * Holds the orderId constructor argument. getUrl puts it into the order query URL on each
     * call.
     */
    String account;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public MoneyRequest(String orderId, ResponseCallback<MoneyParser> callback) {
        super(callback);
        this.account = orderId;
    }

    public MoneyParser postRetryDialog() {
        return new MoneyParser();
    }

    @Override
    public String getUrl() {
        return RequestUrls.getOrderQueryUrl(account);
    }

    @Override
    public int getRequestCode() {
        return 10005027;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
