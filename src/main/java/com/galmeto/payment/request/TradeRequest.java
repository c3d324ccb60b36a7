/*
 * Requests a payment trade for a pay type, trade id and limit, and parses the answer with a
 * TradeParser. That parser gives tradeNumber and orderId on success or maxAmount otherwise.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.payment.parse.TradeParser;

public class TradeRequest extends HttpTask {

    int type;
    long tradeId;
    int limit;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public TradeRequest(int type, long tradeId, int limit, ResponseCallback<TradeParser> callback) {
        super(callback);
        this.type = type;
        this.tradeId = tradeId;
        this.limit = limit;
    }

    public TradeParser postRetryDialog() {
        return new TradeParser();
    }

    @Override
    public String getUrl() {
        // The fourth argument of getPaymentUrl is always null here.
        return RequestUrls.getPaymentUrl(type, tradeId, limit, null);
    }

    @Override
    public int getRequestCode() {
        return 10005026;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
