/*
 * Queries one payment order by its id string and parses the reply into an OrderQueryResponse. It
 * uses the constructor without a Context, posts its callback to the UI, and treats two queries for
 * the same order id as equal.
 */
package com.galmeto.kkcommon.net.request.api;

import com.galmeto.kkcommon.net.parser.response.OrderQueryResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The state of a wish payment order.
 */
public class WishOrderQueryRequest extends NormalHttpTask {

    /**
     * May be null: equals uses Objects.equals, and Arrays.hashCode counts a null element as 0, so
     * both methods handle a null id.
     */
    private final String orderId;

    public WishOrderQueryRequest(String orderId, ResponseCallback callback) {
        super(callback);
        this.orderId = orderId;
    }

    /**
     * The callers update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getWishOrderUrl(orderId);
    }

    @Override
    public int getRequestCode() {
        return 51050511;
    }

    @Override
    public BaseResponse createResult() {
        return new OrderQueryResponse();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        WishOrderQueryRequest that = (WishOrderQueryRequest) o;
        return java.util.Objects.equals(orderId, that.orderId);
    }

    @Override
    public int hashCode() {
        // For a null orderId the array hash is 31*1+0 = 31.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{orderId});
    }
}
