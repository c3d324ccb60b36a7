/*
 * Supplies HttpTask with a recharge order call whose URL is derived from the OrderParams it was
 * given, under request code 10005062.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.PaymentOrderParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.order.OrderParams;

/**
 * Creates a recharge order from OrderParams; PaymentOrderParser reads the reply.
 */
public class OrderRequest extends HttpTask {

    /**
     * Read only in getUrl, so changes made to this object after construction appear in the URL. It
     * must be non-null by the time the URL is built.
     */
    private OrderParams paymentInfo;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    public OrderRequest(OrderParams pi, ResponseCallback<PaymentOrderParser> callback) {
        super(callback);
        paymentInfo = pi;
    }

    public PaymentOrderParser postRetryDialog() {
        return new PaymentOrderParser();
    }

    @Override
    public String getUrl() {
        return RequestUrls.getRechargeUrl(paymentInfo.amount, paymentInfo.roomId, paymentInfo.subType, paymentInfo.goodId, paymentInfo.payType);
    }

    @Override
    public int getRequestCode() {
        return 10005062;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
