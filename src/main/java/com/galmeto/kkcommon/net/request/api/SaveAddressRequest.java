/*
 * Describes the HTTP call that saves an address. The whole AddressInfoBean is passed to build the
 * URL, the reply is an ApiResponse of AddressBean, and equality follows the bean.
 */
package com.galmeto.kkcommon.net.request.api;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.AddressBean;
import com.galmeto.kkcommon.struct.AddressInfoBean;

/**
 * Saves the delivery address; the reply carries its id.
 */
public class SaveAddressRequest extends NormalHttpTask {

    private final AddressInfoBean address;

    public SaveAddressRequest(Context context, AddressInfoBean address, ResponseCallback callback) {
        super(context, callback);
        this.address = address;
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
        return RequestUrls.getSaveAddressUrl(address);
    }

    @Override
    public int getRequestCode() {
        return 51010102;
    }

    @Override
    public BaseResponse createResult() {
        return new ApiResponse<AddressBean>() {
        };
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SaveAddressRequest that = (SaveAddressRequest) o;
        // Objects.equals treats two nulls as equal; for two beans it uses AddressInfoBean's own
        // equals, which is identity unless that class overrides it.
        return java.util.Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode uses 0 for a null address, otherwise the bean's hashCode, so this agrees
        // with equals only as far as the bean's own methods agree.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{address});
    }
}
