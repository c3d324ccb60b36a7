/*
 * Requests the user-profile URL built from a token and a user id under request code 51010107. The
 * reply is delivered on the UI thread as a plain SimpleResponse, so callers only get the result
 * code and message handling of that class.
 */
package com.galmeto.meshow.accountrequest;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

public class UserBindRequest extends NormalHttpTask {
	
	private String token;
	private long userId;
	
	public UserBindRequest(Context c, ResponseCallback<SimpleResponse> callback,String token, long userId) {
		super(c, callback);
		this.token = token;
		this.userId = userId;
	}

	@Override
	public String getUrl() {
		return RequestUrls.getUserProfileUrl(token, userId);
	}

	@Override
	public int getRequestCode() {
		return 51010107;
	}
	
	@Override
	public boolean shouldPostToUi() {
		return true;
		
	}
	
	@Override
	public BaseResponse createResult() {
		return postRetryDialog();
	}
	
	public SimpleResponse postRetryDialog() {
		return new SimpleResponse();
	}
	

}
