/*
 * Describes the HTTP call for one page of a wish's supporters. The wish id, actor id and start
 * build the URL, the reply is an ApiResponse of WishGoodsRichBean, and all three values must match
 * for two requests to be equal.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.WishGoodsRichBean;

/**
 * The supporters of one wish.
 */
public class GetWishRichGoodsRequest extends NormalHttpTask {

    private final long wishGoodsId;
    private final long actorId;
    private final int start;

    public GetWishRichGoodsRequest(Context context, long wishGoodsId, long actorId, int start, ResponseCallback callback) {
        super(context, callback);
        this.wishGoodsId = wishGoodsId;
        this.actorId = actorId;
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
        // The URL helper takes actorId before wishGoodsId, the reverse of the constructor's order.
        return RequestUrls.getWishGoodsListUrl(actorId, wishGoodsId, start);
    }

    @Override
    public int getRequestCode() {
        return 51050505;
    }

    @Override
    public BaseResponse createResult() {
        // The anonymous subclass keeps WishGoodsRichBean as a type argument readable by
        // reflection.
        return new ApiResponse<WishGoodsRichBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast assumes super.equals has already rejected objects of other classes.
        GetWishRichGoodsRequest that = (GetWishRichGoodsRequest) o;
        return wishGoodsId == that.wishGoodsId && actorId == that.actorId && start == that.start;
    }

    @Override
    public int hashCode() {
        // For wishGoodsId 1, actorId 2 and start 0, the array part is ((31+1)*31+2)*31+0 = 30814.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{wishGoodsId, actorId, start});
    }
}
