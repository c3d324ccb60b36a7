package com.galmeto.kkcommon.net.task.req;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.json.GiftQuantityListParser;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.util.AppUtils;

import org.json.JSONObject;

/**
 * The user's backpack: the gifts he owns go into GiftManager's stock tab (GiftQuantityListParser).
 */
public class GiftStockReq extends NormalHttpTask {

    public GiftStockReq(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getGiftStockUrl();
    }

    @Override
    public int getRequestCode() {
        return 51080102;
    }

    @Override
    public BaseResponse createResult() {
        return new SimpleResponse() {
            @Override
            protected void onSuccess(JSONObject json) {
                // GiftManager's categories change on the main thread, where the gift panel walks them
                AppUtils.runOnUiThread(() -> new GiftQuantityListParser(json, ActivityStack.getContext()).parseGiftList());
            }
        };
    }
}
