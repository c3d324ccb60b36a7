/*
 * Describes the HTTP call for one page of wishable goods, chosen by start. The reply is an
 * ApiResponse of WishGoodsBean, and requests with the same start compare equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.WishGoodsBean;

/**
 * One page of the goods that can be wished for.
 */
public class GetWishListRequest extends NormalHttpTask {

    private final int start;

    public GetWishListRequest(Context context, int start, ResponseCallback callback) {
        super(context, callback);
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
        return RequestUrls.getWishListUrl(start);
    }

    @Override
    public int getRequestCode() {
        return 51050501;
    }

    @Override
    public BaseResponse createResult() {
        // The empty braces make an anonymous subclass, which keeps WishGoodsBean as a type
        // argument readable by reflection.
        return new ApiResponse<WishGoodsBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already rejected objects of other classes.
        GetWishListRequest that = (GetWishListRequest) o;
        return start == that.start;
    }

    @Override
    public int hashCode() {
        // For start 20, the array part is 31*1+20 = 51, which is added to 31 times the parent's
        // hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{start});
    }
}
