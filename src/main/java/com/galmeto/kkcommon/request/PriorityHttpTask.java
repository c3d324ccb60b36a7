/*
 * Tasks typed NON_BLOCKING and NON_DIALOG show error codes in a single-button dialog instead of a
 * toast.
 */
package com.galmeto.kkcommon.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;

public abstract class PriorityHttpTask<T extends BaseResponse> extends HttpTask<T> {
    public PriorityHttpTask(Context context, ResponseCallback<T> callback) {
        super(context, callback);
    }

    @Override
    public int getType() {
        return TaskFlags.NON_BLOCKING | TaskFlags.NON_DIALOG;
    }
}
