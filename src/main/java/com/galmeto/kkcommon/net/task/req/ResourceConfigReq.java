/*
 * HTTP task that fetches one server config value by key and parses it with LevelUpResourceParser.
 * The key also takes part in equality, so lookups of different keys count as different tasks.
 */
package com.galmeto.kkcommon.net.task.req;

import com.galmeto.kkcommon.net.resp.parser.LevelUpResourceParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A resource of the server configuration, by key.
 */
public class ResourceConfigReq extends NormalHttpTask {

    private final String key;

    public ResourceConfigReq(String key, ResponseCallback<BaseResponse> callback) {
        super(callback);
        this.key = key;
    }

    @Override
    public String getUrl() {
        // The key goes into the config value URL, so each key asks for its own resource.
        return RequestUrls.getConfigValueUrl(key);
    }

    @Override
    public int getRequestCode() {
        return 50001101;
    }

    @Override
    public BaseResponse createResult() {
        return new LevelUpResourceParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        // Once the base comparison matches, the key decides equality.
        if (!super.equals(o)) return false;
        ResourceConfigReq that = (ResourceConfigReq) o;
        // Objects.equals treats two null keys as equal.
        return java.util.Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31 plus the key's hash (0 for null), so tasks that are equal also
        // hash alike.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{key});
    }
}
