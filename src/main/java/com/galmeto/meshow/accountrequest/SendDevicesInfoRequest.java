/*
 * Posts the given DeviceInfo to the device-info URL under request code 10007003, with results
 * delivered on the UI thread. Its parser records in SettingCache that the info was sent, and the
 * IP version, but only when the result code is 0.
 */
package com.galmeto.meshow.accountrequest;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;

public class SendDevicesInfoRequest extends HttpTask {
	DeviceInfo deviceInfo;

	public SendDevicesInfoRequest(DeviceInfo deviceInfo) {
    	this.deviceInfo = deviceInfo;

    }

	@Override
    public String getUrl() {
        return SnsApiUrls.getDeviceInfoUrl(deviceInfo);
    }

    @Override
    public int getRequestCode() {
        return 10007003;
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
		return new SimpleResponse() {
			@Override
			public long parse(String json) {
				long rc = super.parse(json);
				if (getResultCode() == 0) {
					Logger.info(SendDevicesInfoRequest.this.logTag, "sendDevicesInfoEx success,rc=" + getResultCode());
					SettingCache.getInstance().setHasSentDeviceInfo(true);
					// The IP version stored is the one from the DeviceInfo given to the
					// constructor, not from the reply.
					SettingCache.getInstance().setIpVersion(SendDevicesInfoRequest.this.deviceInfo.ipVersion);
				} else
					Logger.warn(SendDevicesInfoRequest.this.logTag, "sendDevicesInfoEx failed,rc=" + getResultCode());
				return rc;
			}
		};
	}

}
