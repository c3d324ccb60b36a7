/*
 * Sends a card recharge call built from order, subject, amount, user, version, signature and
 * callback address. Both the connect and read timeouts are set to 90 seconds, and the reply is
 * parsed into a PayShowMoneyParser.
 */
package com.galmeto.payment.request;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.PayShowMoneyParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.util.Logger;

public class PayRequest extends HttpTask {

    String orderId;
    String subject;
    int amount;
    int payType;
    String sign;
    String notifyUrl;
    long userId;
    int appId;
    int version;
    // 超时 90 秒
    private final int timeoutMs = 90 * 1000;

    @Override
    public BaseResponse createResult() {
        return postRetryDialog();
    }

    /**
     * Arguments are stored unchanged and reach getCardRechargeUrl in the same order, with type
     * becoming payType.
     */
    public PayRequest(int type, int appId, String orderId, String subject, int amount, long userId, int version, String sign, String notifyUrl, ResponseCallback<PayShowMoneyParser> callback) {
        super(callback);
        // 设置超时时间
        this.connectTimeout = timeoutMs;
        // The read timeout gets the same 90,000 ms as the connect timeout, so a slow reply and a
        // slow connection are bounded alike.
        this.readTimeout = timeoutMs;

        this.sign = sign;
        this.orderId = orderId;
        this.amount = amount;
        this.appId = appId;
        this.subject = subject;
        this.version = version;
        this.notifyUrl = notifyUrl;
        this.payType = type;
        this.userId = userId;
    }

    public PayShowMoneyParser postRetryDialog() {
        return new PayShowMoneyParser();
    }

    @Override
    public String getUrl() {
        String url = RequestUrls.getCardRechargeUrl(payType, appId, orderId, subject, amount, userId, version, sign, notifyUrl);
        // Logs the built URL at debug level each time it is requested.
        Logger.debug(logTag, "getRequestUrl return " + url);
        return url;
    }

    @Override
    public int getRequestCode() {
        return 10005017;
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }
}
