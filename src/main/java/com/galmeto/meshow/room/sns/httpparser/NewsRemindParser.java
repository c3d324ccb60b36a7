/*
 * Reads the unread news remind count from a response and stores it both in newsRemindCount and in
 * the shared SettingCache singleton, returning the TagCode.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.SettingCache;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsRemindParser extends BaseResponse {

	public int newsRemindCount;

	@Override
	public long parse(String jsonString) {
		long tag = -1;
		try {
			json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
				String tagCodeString = json.getString("TagCode");
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;
				// A non-zero TagCode returns before the count is read; with no TagCode the count
				// is still read and cached, while -1 is returned.
				if (tag != 0) {
					return tag;
				}
			}
			
			newsRemindCount = getInt("newsRemindCnt");
			SettingCache.getInstance().setNewsRemindCount(newsRemindCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tag;
	}

	public void reset(){
		json = null;
	}
}
