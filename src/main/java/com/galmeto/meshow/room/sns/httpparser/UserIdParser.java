/*
 * Handles a user-identity response and writes results to shared settings and stored values as well
 * as to its fields. A nonzero TagCode removes three stored visitor keys and returns at once.
 * Otherwise it keeps the raw JSON and updates the cached user id, the area (unless locked) and the
 * city. It refreshes the stored visitor id and name when the id changed, then reads canInvite,
 * nickname and the identity list. A missing TagCode returns -1 but still runs all of these
 * updates.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.KeyConstants;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.IdentityInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserIdParser extends BaseResponse
{

	public long userId;
	public String json;
	public String nickname;
	public boolean canInvite;
	public boolean areaChanged;
	/**
	 * Created once and appended to on every parse; only release() clears it.
	 */
	public ArrayList<IdentityInfo> identities = new ArrayList<IdentityInfo>();

	public UserIdParser()
	{

	}

	@Override
	public long parse(String str)
	{
		long ret = -1;
		try
		{
			jsonObject = new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				String s1 = jsonObject.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
				if (ret != 0) {
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.visitorIdKey);
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.visitorNameKey);
					ConfigDatabase.getInstance().remove(KeyConstants.VisitorKeys.canShowVisitorKey);
					return ret;
				}
				// Set only when TagCode is present and 0.
				json = str;
			}

			if(jsonObject.has("userId")) {
				userId = getLong("userId");
				Logger.debug("TAG", "userId=" + userId);

				// Only a positive id replaces the cached one, although the field keeps whatever
				// value was read.
				if (userId > 0L) {
					SettingCache.getInstance().setUserId(userId);
				}
			}

			// -1 stands for an absent "area". areaChanged is set only when the value differs from
			// the cached area and is never reset here.
			if (jsonObject.optInt("area", -1) != -1 && !SettingCache.getInstance().isAreaLocked()) {
				int area = jsonObject.optInt("area", -1);
				if(area != SettingCache.getInstance().getArea()) {
					SettingCache.getInstance().setArea(area);
					areaChanged = true;
				}
			}

			int cityId = getInt("city");
			Logger.debug("UserIdParser", "setCityId " + cityId);
			SettingCache.getInstance().setCityId(cityId);

			// A separate try, so a failure in the visitor store does not stop the remaining fields
			// from being read; its exception is discarded.
			try {
				String visitorId = ConfigDatabase.getInstance().getValue(KeyConstants.VisitorKeys.visitorIdKey);
				// Compared as a string, so a stored "123" with userId 123 matches and nothing is
				// rewritten. Without a "userId" key, the id compared is "0".
				if (TextUtils.isEmpty(visitorId) || !visitorId.equals(userId + "")) {
					ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.visitorIdKey, userId + "");
					String nickName = jsonObject.optString("nickname");
					if (TextUtils.isEmpty(nickName)) {
						String prev = ResourceUtil.getString("kk_android_name_prev");
						// The fallback name is a resource prefix plus the current millis mod
						// 100000. Millis ending in 12345 give prefix + "12345", while a remainder
						// of 7 gives prefix + "7".
						long name = System.currentTimeMillis() % 100000;
						nickName = prev + name;
					}
					ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.visitorNameKey, nickName);
					ConfigDatabase.getInstance().putValue(KeyConstants.VisitorKeys.canShowVisitorKey, "true");
				}
			} catch (Exception e) {

			}

			// Only a value of 1 counts as true.
			canInvite = getInt("canInvite") == 1;

			nickname = getString("nickname");

			// 获取身份标识列表
			if (jsonObject.has("identityList"))
			{
				JSONArray identityArray = jsonObject.getJSONArray("identityList");
				for (int x = 0; x < identityArray.length(); x++)
				{
					JSONObject obj = (JSONObject) identityArray.get(x);
					if (obj != null)
					{
						IdentityInfo item = new IdentityInfo();
						item.identity = optInt(obj, "identity");
						item.portrait = optString(obj, "portrait");
						item.carId = optInt(obj, "carId");
						item.carName = optString(obj, "carName");
						item.carLastDay = optInt(obj, "carLastDay");
						item.showMoney = optInt(obj, "showMoney");
						item.propId = optInt(obj, "propId");
						item.propLastDay = optInt(obj, "propLastDay");
						item.title = optString(obj, "title");
						identities.add(item);
					}
				}
			}
		} catch (Exception e)
		{
			// Forces -1 even after a TagCode of 0; settings and stored values already written stay
			// changed.
			ret = -1;
			e.printStackTrace();
		}
		return ret;
	}

	public void release()
	{
		if (identities != null)
			identities.clear();
		jsonObject = null;
	}

}
