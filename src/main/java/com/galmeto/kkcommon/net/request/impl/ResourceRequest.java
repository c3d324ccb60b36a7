/*
 * Fetches one configuration group by a key string and parses it with ConfigInfoParser, posting the
 * callback to the UI. The two constructors differ only in whether the base task gets a Context.
 * Both store the key, which alone sets the URL, equality and the hash.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.ConfigInfoParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A resource group of the server configuration, by key.
 */
public class ResourceRequest extends NormalHttpTask {

    /**
     * May be null. equals uses Objects.equals, and a null key counts as 0 in the array hash.
     */
    private final String key;

    public ResourceRequest(String key, ResponseCallback<BaseResponse> callback) {
        super(callback);
        this.key = key;
    }

    public ResourceRequest(Context context, String key, ResponseCallback<BaseResponse> callback) {
        super(context, callback);
        this.key = key;
    }

    @Override
    public String getUrl() {
        // The key is the only input to the URL, so equal keys give equal requests that also build
        // the same URL.
        return RequestUrls.getConfigByKeyUrl(key);
    }

    @Override
    public int getRequestCode() {
        return 50001101;
    }

    /** The chat panel builds its quick-chat buttons from the reply. */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public BaseResponse createResult() {
        return new ConfigInfoParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ResourceRequest that = (ResourceRequest) o;
        return java.util.Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // For a null key the result is 31 times the base hash plus 31.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{key});
    }
}
