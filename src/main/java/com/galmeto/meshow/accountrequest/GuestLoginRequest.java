/*
 * Calls the device-register URL to get a guest user, then stores the result on the client. On
 * success it reports the login, may replace the current user id, area and city, and saves the
 * visitor id, name and show flag in ConfigDatabase when the saved visitor id differs. On failure
 * it removes those three visitor keys. The constructor takes only a callback.
 */
package com.galmeto.meshow.accountrequest;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.KeyConstants;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.struct.MobileGuestUser;

public class GuestLoginRequest extends HttpTask {

	
	
	public GuestLoginRequest(ResponseCallback<ApiResponse> callback) {
		super(callback);
	}

	@Override
	public String getUrl() {
		return SnsApiUrls.getDeviceRegisterUrl();
	}

	@Override
	public int getRequestCode() {
		return 40000016;
	}
	
	@Override
	public BaseResponse createResult() {
		return postRetryDialog();
	}
	
	public ApiResponse<MobileGuestUser> postRetryDialog() {
		return new ApiResponse<MobileGuestUser>() {
			
			@Override
			protected void onResult(MobileGuestUser guestUser) {
				if (isSuccess()) {
					EventReporter.setLoggedIn(guestUser.userId, true);
					EventReporter.reportEvent((Context) null, "1", "01");
					// Only a positive id replaces the current user id, but EventReporter above
					// gets the id whatever its value.
					if (guestUser.userId > 0) {
						UserManager.getInstance().setUserId(guestUser.userId);
					}
					// The area changes only when the server sent one (not -1), the user has not
					// picked an area, and it differs from the stored area.
					if (guestUser.area != -1 && !SettingCache.getInstance().isAreaSelected() && guestUser.area != SettingCache.getInstance().getAreaId()) {
						SettingCache.getInstance().setAreaId(guestUser.area);
					}
					SettingCache.getInstance().setCityName(guestUser.city);
					try {
						String savedId = ConfigDatabase.getInstance().getValue(KeyConstants.VisitorKeys.visitorIdKey);
						// Visitor data is rewritten only when no id is saved or the saved id
						// differs, so repeated logins as the same guest keep the earlier nickname.
						if (TextUtils.isEmpty(savedId) || !TextUtils.equals(savedId, String.valueOf(guestUser.userId))) {
							ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.visitorIdKey, "" + guestUser.userId);
							if (TextUtils.isEmpty(guestUser.nickname)) {
								// Fallback name made of a string-resource prefix and the last five
								// digits of the current time; for example, 1234567890123 ms gives
								// 90123.
								guestUser.nickname = ResourceUtil.getStringByName("kk_android_name_prev") + System.currentTimeMillis() % 100000;
							}
							ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.visitorNameKey, guestUser.nickname);
							ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.canShowVisitorKey, "true");
						}
					} catch (Exception ex) {
					//	ignore
					}
				} else {
					// A failed register clears the stored visitor identity so stale guest data is
					// not shown.
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.visitorIdKey);
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.visitorNameKey);
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.canShowVisitorKey);
				}
			}
		};
	}
}
