/*
 * Loads the rich-level table into an ApiResponse typed with CustomRichLeverManager.LvItem, from
 * the raw function URL for the same number that getRequestCode returns. It has no parameters and
 * leaves equals and hashCode to the base task.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.util.CustomRichLeverManager;

/**
 * The table of rich-level names.
 */
public class RichLevelRequest extends NormalHttpTask {

    public RichLevelRequest(ResponseCallback<ApiResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        // This literal must stay equal to the one in getRequestCode; the URL does not read it from
        // there.
        return RequestUrls.getRawFuncUrl(51010902);
    }

    @Override
    public int getRequestCode() {
        return 51010902;
    }

    @Override
    public BaseResponse createResult() {
        return new ApiResponse<CustomRichLeverManager.LvItem>() {
        };
    }
}
