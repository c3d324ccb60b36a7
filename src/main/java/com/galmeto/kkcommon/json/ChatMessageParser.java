/*
 * Copies a chat line's sender details and text from the wrapped object into public fields, and
 * turns the optional propList array string into a flag code through AppUtils.findCode.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageParser extends BaseJsonParser {
	public long userId;
	public String nickName;
	public int richLevel;
	public boolean isMys;
	public int propFlags;
	public String content;


	public ChatMessageParser(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	
	public void parse() {
		userId = getLong("userId");
		nickName = getString("nickName");
		richLevel = getInt("richLevel");
		isMys = getBoolean("isMys");
		content = getString("content");
		// This calls json.has directly, without the null check the helpers make, so parse needs a
		// non-null object.
		if (json.has("propList")){
			String propList = getString("propList");
			if(!TextUtils.isEmpty(propList)) {
				JSONArray propListArray = null;
				try {
					propListArray = new JSONArray(propList);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// propFlags keeps its earlier value, 0 on a new parser, unless propList is present
				// and non-empty. If the array text fails to parse, null is what gets passed on.
				propFlags = AppUtils.findCode(propListArray);
			}
		}
	}
}
