/*
 * Loads one wish goods of one actor into an ApiResponse typed with WishGoodsDetailsBean. The URL
 * comes from RequestUrls.getWishDeleteUrl with the actor id and the wish goods id, and the same
 * pair decides equality and the hash, so a request counts as a duplicate only for the same actor
 * and goods.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;

/**
 * One wish of an actor, for buying it.
 */
public class WishGoodsDetailRequest extends NormalHttpTask {

    private final long actorId;
    private final long wishGoodsId;

    public WishGoodsDetailRequest(Context context, long actorId, long wishGoodsId, ResponseCallback callback) {
        super(context, callback);
        this.actorId = actorId;
        this.wishGoodsId = wishGoodsId;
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
        // The arguments go actor first, then goods, and that order must match the parameters of
        // getWishDeleteUrl.
        return RequestUrls.getWishDeleteUrl(actorId, wishGoodsId);
    }

    @Override
    public int getRequestCode() {
        return 51050504;
    }

    @Override
    public BaseResponse createResult() {
        // The anonymous subclass keeps the WishGoodsDetailsBean type argument in its class
        // signature.
        return new ApiResponse<WishGoodsDetailsBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        WishGoodsDetailRequest that = (WishGoodsDetailRequest) o;
        return actorId == that.actorId && wishGoodsId == that.wishGoodsId;
    }

    @Override
    public int hashCode() {
        // The order in the array matters: ids 1 and 2 give 31*(31+1)+2 = 994, while 2 and 1 give
        // 31*(31+2)+1 = 1024.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{actorId, wishGoodsId});
    }
}
