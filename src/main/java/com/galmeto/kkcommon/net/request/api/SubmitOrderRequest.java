/*
 * Describes the HTTP call that ties a wish order to a saved address. Both ids build the URL, and
 * requests with the same pair of ids compare equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.OrderResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Sends a realized wish to a saved address.
 */
public class SubmitOrderRequest extends NormalHttpTask {

    private final long wishOrderId;
    private final long addressId;

    public SubmitOrderRequest(Context context, long wishOrderId, long addressId, ResponseCallback callback) {
        super(context, callback);
        this.wishOrderId = wishOrderId;
        this.addressId = addressId;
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
        return RequestUrls.getWishOrderAddressUrl(wishOrderId, addressId);
    }

    @Override
    public int getRequestCode() {
        return 51050508;
    }

    @Override
    public BaseResponse createResult() {
        // OrderResponse adds nothing to SimpleResponse, so the result is just the TagCode, or -1
        // when the reply is not JSON or lacks it.
        return new OrderResponse();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already returned false for other classes.
        SubmitOrderRequest that = (SubmitOrderRequest) o;
        return wishOrderId == that.wishOrderId && addressId == that.addressId;
    }

    @Override
    public int hashCode() {
        // For wishOrderId 3 and addressId 4, the array part is 31*(31+3)+4 = 1058.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{wishOrderId, addressId});
    }
}
