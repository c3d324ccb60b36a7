/*
 * Sends a phone-verification request built from the phone number, country code and identify type
 * under request code 40000024. The reply is delivered on the UI thread as an ApiResponse of
 * IdentifyPhoneByType. The request adds no parsing of its own beyond that typed response.
 */
package com.galmeto.meshow.accountrequest;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.struct.IdentifyPhoneByType;

public class IdentifyPhoneRequest extends NormalHttpTask {

	private String phoneNumber;
	private String countryCode;
	private int identifyType;
	
	public IdentifyPhoneRequest(Context c, ResponseCallback<ApiResponse<IdentifyPhoneByType>> callback, String phoneNumber, String countryCode, int identifyType) {
		super(c, callback);
		this.phoneNumber = phoneNumber;
		this.countryCode = countryCode;
		this.identifyType = identifyType;
	}

	@Override
	public String getUrl() {
		return RequestUrls.getPhoneVerifyUrl(phoneNumber, countryCode, identifyType);
	}

	@Override
	public int getRequestCode() {
		return 40000024;
	}
	
	@Override
	public boolean shouldPostToUi() {
		return true;
		
	}
	
	@Override
	public BaseResponse createResult() {
		return postRetryDialog();
	}
	
	/**
	 * Empty anonymous subclass that fixes the generic type; the fields are filled by ApiResponse's
	 * own parsing.
	 */
	public ApiResponse<IdentifyPhoneByType> postRetryDialog() {
		return new ApiResponse<IdentifyPhoneByType>() {
			
		};
	}

}
