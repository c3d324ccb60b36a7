/*
 * Handles a login response. On a zero TagCode it stores the token, counts and push client id,
 * parses the full profile with UserProfileParser, writes phone, name, password flags and
 * registration time into the SettingCache singleton, and writes the coupon count into UserManager.
 * On a non-zero code only userId and phoneNum are read before the code is returned. Returns the
 * TagCode, or -1 if it is missing or the body is not JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;

import org.json.JSONObject;

public class LoginParser extends BaseResponse {

	private final String tokenKey = "token";
	private final String riCountKey = "RICount";
	private final String riGiftTotalKey = "RIGiftTotal";
	private final String phoneNumKey = "phoneNum";
	private final String noPwdKey = "noPwd";
	private final String areaKey = "area";
	private final String defPwdKey = "defPwd";
	private final String roomModeKey = "roomMode";
	private final String registerTimeKey = "registerTime";
	private final String userMedalKey = "userMedal";
	private final String userMedalListKey = "userMedalList";
	private final String couponCountKey = "couponCount";
	private final String gtClientIdKey = "gtClientId";

	public String token;
	public UserProfileParser loginInfo;
	public int riCount;
	public int riGiftTotal;
	public String phoneNum;
	public long userId;
	public boolean enabled;

	public String gtClientId;

	/**
	 * Clears only the token, the profile and the JSON; the counts, phone number, userId and
	 * gtClientId keep their last values.
	 */
	public void reset() {
		token = null;
		if(null != loginInfo) {
			loginInfo.reset();
		}
		loginInfo = null;
		jsonObject = null;
	}

	@Override
	public long parse(String jsonStr) {

		Logger.verbose("LoginParser", "===051818 jsonStr received");
		long r = -1;
		try {
			jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("TagCode")) {
				String strCode = jsonObject.getString("TagCode");
				if (strCode != null) {
					r = Long.parseLong(strCode);
				}

				if (r != 0) {
					// Even a failed login fills userId, defaulting to 0, and phoneNum, so callers
					// can use them together with the error code.
					userId = getLong("userId", 0);
					phoneNum = getString(phoneNumKey);
					return r;
				}

				token = getString(tokenKey);
				riCount = getInt(riCountKey);
				riGiftTotal = getInt(riGiftTotalKey);
				gtClientId = getString(gtClientIdKey);
				loginInfo = new UserProfileParser(true);
				// The same raw string is parsed a second time, here into a profile object.
				loginInfo.parse(jsonStr);

				SettingCache.getInstance().setPhoneNum(getString(phoneNumKey));
				SettingCache.getInstance().setUserName(getString("username"));
				// The noPwd flag is inverted: noPwd true means the account has no password.
				SettingCache.getInstance().setHasPassword(!getBoolean(noPwdKey));
				// Only a defPwd value of 1 maps to true; every other value maps to false.
				SettingCache.getInstance().setDefaultPassword(getInt(defPwdKey) == 1);
				// optLong gives 0 when registerTime is absent.
				SettingCache.getInstance().setRegisterTime(jsonObject.optLong(registerTimeKey));

				jsonObject.has(areaKey);
				// The medal string is handed on only when the key is present and not null.
				if(jsonObject.has(userMedalKey)) {
					String userMedalStr = jsonObject.getString(userMedalKey);
					if(null != userMedalStr) {
						JsonParser.parseMedalList(userMedalStr);
					}
				}

				UserManager.getInstance().setCouponCount(getInt(couponCountKey));
			}
		} catch (Exception e) {
			// Settings already written to the singletons before an exception stay written.
			e.printStackTrace();
		}
		return r;
	}
}
