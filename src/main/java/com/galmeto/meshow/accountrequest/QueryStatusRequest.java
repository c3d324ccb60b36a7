/*
 * Requests the channel URL under request code 10007006 and parses the reply into a plain
 * SimpleResponse, with no callback and no handling of its own.
 */
package com.galmeto.meshow.accountrequest;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class QueryStatusRequest extends HttpTask {

	@Override
	public String getUrl() {
		return SnsApiUrls.getChannelUrl();
	}

	@Override
	public int getRequestCode() {
		return 10007006;
	}
	
	@Override
	public BaseResponse createResult() {
		return postRetryDialog();
	}
	
	public SimpleResponse postRetryDialog() {
		return new SimpleResponse();
	}

}
