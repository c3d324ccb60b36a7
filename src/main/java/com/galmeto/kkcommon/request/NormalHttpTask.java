/*
 * Tasks typed NON_BLOCKING only, so error codes outside the special cases show as a short toast;
 * without RETRY_DIALOG no retry dialog appears.
 */
package com.galmeto.kkcommon.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;

public abstract class NormalHttpTask<T extends BaseResponse> extends HttpTask<T> {
    public NormalHttpTask(Context context, ResponseCallback<T> callback) {
        super(context, callback);
    }

    public NormalHttpTask(Context context) {
        super(context);
    }

    public NormalHttpTask(ResponseCallback<T> callback) {
        super(callback);
    }

    @Override
    public int getType() {
        return TaskFlags.NON_BLOCKING;
    }
}
