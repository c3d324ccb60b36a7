/*
 * Receives a dispatched result; ResponseDispatcher catches and logs anything onResponse throws.
 */
package com.galmeto.kkcommon.request;

import com.galmeto.kkcommon.parser.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {
    void onResponse(T result) throws Exception;
}
