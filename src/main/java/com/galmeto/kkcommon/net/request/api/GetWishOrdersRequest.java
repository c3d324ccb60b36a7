/*
 * Describes the HTTP call for one page of wish orders in one state. state and start build the URL
 * in that order, the reply is an ApiResponse of WishGoodsOrderBean, and requests match only when
 * both values match.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.WishGoodsOrderBean;

/**
 * One page of the realized wishes in one state.
 */
public class GetWishOrdersRequest extends NormalHttpTask {

    private final int state;
    private final int start;

    public GetWishOrdersRequest(Context context, int state, int start, ResponseCallback callback) {
        super(context, callback);
        this.state = state;
        this.start = start;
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
        return RequestUrls.getWishOrderListUrl(state, start);
    }

    @Override
    public int getRequestCode() {
        return 51050507;
    }

    @Override
    public BaseResponse createResult() {
        // The anonymous subclass keeps WishGoodsOrderBean as a type argument that reflection can
        // read.
        return new ApiResponse<WishGoodsOrderBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already returned false for any other class.
        GetWishOrdersRequest that = (GetWishOrdersRequest) o;
        return state == that.state && start == that.start;
    }

    @Override
    public int hashCode() {
        // For state 1 and start 0, the array part is 31*(31+1)+0 = 992, which is then added to 31
        // times the parent's hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{state, start});
    }
}
