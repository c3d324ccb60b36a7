/*
 * HTTP task that fetches the user's encrypted account. userId, token and type are sent as function
 * URL parameters. The whole reply is parsed into an EncryptAccount through an anonymous
 * ApiResponse subclass. All three arguments take part in equality and hashing.
 */
package com.galmeto.kkcommon.net.task.request;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.EncryptAccount;

/**
 * The user's account in encrypted form, for a web page.
 */
public class EncryptAccountRequest extends NormalHttpTask {

    public static final int FUNC_TAG = 51090305;

    private final long userId;
    private final String token;
    private final int type;

    /**
     * The wildcard callback type accepts any callback that takes an ApiResponse<EncryptAccount> or
     * a supertype of it.
     */
    public EncryptAccountRequest(long userId, String token, int type, ResponseCallback<? super ApiResponse<EncryptAccount>> callback) {
        super(callback);
        this.userId = userId;
        this.token = token;
        this.type = type;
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
        // The parameters go in as name/value pairs, in the order userId, token, type.
        return RequestUrls.getFuncUrl(FUNC_TAG, "userId", userId, "token", token, "type", type);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        // The empty anonymous body makes EncryptAccount the generic superclass argument, which
        // ApiResponse reads to pick the Gson type. A plain new ApiResponse<EncryptAccount>() would
        // leave the data unparsed.
        return new ApiResponse<EncryptAccount>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        EncryptAccountRequest that = (EncryptAccountRequest) o;
        // Two null tokens compare as equal through Objects.equals.
        return userId == that.userId && java.util.Objects.equals(token, that.token) && type == that.type;
    }

    @Override
    public int hashCode() {
        // A null token adds 0 at its place in Arrays.hashCode, so the hash stays defined.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{userId, token, type});
    }
}
