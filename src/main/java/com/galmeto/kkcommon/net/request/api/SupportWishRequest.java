/*
 * Builds one wish request from a wish goods id and a type, taking its URL from
 * RequestUrls.getWishAddUrl and its result holder as a SimpleResponse. The constructor sets both
 * values once, and getUrl, equals and hashCode all read them, so two requests with the same id and
 * type compare equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Adds (type 1) or removes (type 2) a wish.
 */
public class SupportWishRequest extends NormalHttpTask {

    /**
     * Both fields are final, go into the URL and decide equality, so a request's identity never
     * changes once it is built.
     */
    private final long wishGoodsId;
    private final int type;

    public SupportWishRequest(Context context, long wishGoodsId, int type, ResponseCallback callback) {
        super(context, callback);
        this.wishGoodsId = wishGoodsId;
        this.type = type;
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
        return RequestUrls.getWishAddUrl(wishGoodsId, type);
    }

    @Override
    public int getRequestCode() {
        return 51050502;
    }

    @Override
    public BaseResponse createResult() {
        return new SimpleResponse();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        // The cast below relies on super.equals having already returned false for objects of
        // another class.
        if (!super.equals(o)) return false;
        SupportWishRequest that = (SupportWishRequest) o;
        return wishGoodsId == that.wishGoodsId && type == that.type;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the values. For wishGoodsId 3 and type 1 it gives 31*(31+3)+1 =
        // 1055, which is added to 31 times the base hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{wishGoodsId, type});
    }
}
