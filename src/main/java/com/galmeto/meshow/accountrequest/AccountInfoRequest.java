/*
 * Defines an HTTP task that requests the identity-verify URL for one user id under request code
 * 51010106. The reply is delivered on the UI thread as an ApiResponse of GetAccountInfo. The base
 * task is told which result codes to ignore.
 */
package com.galmeto.meshow.accountrequest;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.struct.GetAccountInfo;

public class AccountInfoRequest extends NormalHttpTask {
	
	private String userId;
	
	public AccountInfoRequest(Context c, ResponseCallback<ApiResponse<GetAccountInfo>> callback, String userId) {
		super(c, callback);
		this.userId = userId;
	}

	@Override
	public String getUrl() {
		return RequestUrls.getIdentityVerifyUrl(userId);
	}

	@Override
	public int getRequestCode() {
		return 51010106;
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
	 * Empty anonymous subclass that fixes the generic type, so parsing is whatever ApiResponse
	 * itself does.
	 */
	public ApiResponse<GetAccountInfo> postRetryDialog() {
		return new ApiResponse<GetAccountInfo>() {
			
		};
	}
	
	@Override
	public long[] getIgnoredErrorCodes() {
		// The codes the base task is told to ignore, including 0.
		return new long[] { 5101010602L, 0L, 5101010603L};
	}

}
