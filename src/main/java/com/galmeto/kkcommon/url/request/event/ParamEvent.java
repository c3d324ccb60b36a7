package com.galmeto.kkcommon.url.request.event;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.HttpTask;

/**
 * An app-internal event sent through ResponseDispatcher: a task with no URL whose result is a
 * CommonResult and whose request code is the event id. Users override the result and the id under
 * several names; each default hands on to the next one.
 */
public abstract class ParamEvent extends HttpTask<BaseResponse> {

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public BaseResponse createResult() {
        return toResponse();
    }

    public BaseResponse toResponse() {
        return getResponse();
    }

    public BaseResponse getResponse() {
        return getParams();
    }

    public CommonResult getParams() {
        return buildResult();
    }

    public CommonResult buildResult() {
        return buildParams();
    }

    public CommonResult buildParams() {
        return new CommonResult();
    }

    @Override
    public int getRequestCode() {
        return getEventType();
    }

    public int getEventType() {
        return getEventCode();
    }

    public int getEventCode() {
        return 0;
    }
}
