package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;

/**
 * Runs the start-up call given by its FuncTag; the reply goes to every registered callback.
 */
public class StartupConfigRequest extends NormalHttpTask {

    private final long funcTag;

    public StartupConfigRequest(Context context, long funcTag) {
        super(context);
        this.funcTag = funcTag;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getRawFuncUrl((int) funcTag);
    }

    @Override
    public int getRequestCode() {
        return (int) funcTag;
    }

    @Override
    public BaseResponse createResult() {
        return new RawResponseParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        StartupConfigRequest that = (StartupConfigRequest) o;
        return funcTag == that.funcTag;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{funcTag});
    }
}
