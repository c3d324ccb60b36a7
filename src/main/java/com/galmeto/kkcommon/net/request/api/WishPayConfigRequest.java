/*
 * Fetches the payment options for a wish as an ApiResponse typed with WishPayConfigs, from the URL
 * given by RequestUrls.getWishRecordUrl. It takes no arguments and overrides neither equals nor
 * hashCode, so any duplicate check falls back to the base task.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.WishPayConfigs;

/**
 * The payment options for buying a wish.
 */
public class WishPayConfigRequest extends NormalHttpTask {

    public WishPayConfigRequest(Context context, ResponseCallback callback) {
        super(context, callback);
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
        return RequestUrls.getWishRecordUrl();
    }

    @Override
    public int getRequestCode() {
        return 51050510;
    }

    @Override
    public BaseResponse createResult() {
        // The empty body creates an anonymous subclass, so the WishPayConfigs type argument stays
        // in the class signature instead of being erased.
        return new ApiResponse<WishPayConfigs>() {
        };
    }
}
