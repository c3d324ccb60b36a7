/*
 * Describes the HTTP call for one user's chosen wishes. userId builds the URL, the reply is read
 * as an ApiResponse of WishGoodsBean, and requests for the same user compare equal.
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
 * The wishes a user has chosen.
 */
public class GetWishGoodsRequest extends NormalHttpTask {

    private final long userId;

    public GetWishGoodsRequest(Context context, long userId, ResponseCallback callback) {
        super(context, callback);
        this.userId = userId;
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
        return RequestUrls.getWishBarUrl(userId);
    }

    @Override
    public int getRequestCode() {
        return 51050503;
    }

    @Override
    public BaseResponse createResult() {
        // The empty braces make an anonymous subclass, so WishGoodsBean stays readable by
        // reflection as its type argument.
        return new ApiResponse<WishGoodsBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already returned false for any other class.
        GetWishGoodsRequest that = (GetWishGoodsRequest) o;
        return userId == that.userId;
    }

    @Override
    public int hashCode() {
        // For userId 7, Arrays.hashCode gives 31*1+7 = 38, which is added to 31 times the parent's
        // hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId});
    }
}
