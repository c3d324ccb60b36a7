/*
 * Extracts the first entry of a "MsgList" array into a single ItemInfo, reusing its generic fields
 * to carry message data. The ItemInfo is created in the constructor, filled by parse, and read
 * through getLatestMsg or its alias getMessage.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.ItemInfo;
import com.galmeto.kkcommon.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestMsgParser extends BaseJsonParser {

	private ItemInfo latestMsg;

	public ItemInfo getLatestMsg()
	{
		return latestMsg;
	}

	public ItemInfo getMessage()
	{
		return getLatestMsg();
	}

	public LatestMsgParser(JSONObject json) {
		super(json);
		latestMsg = new ItemInfo();
	}

	/**
	 * Fields map as nickname to title, content to url, userId to id, roomId to time, roomSource to
	 * index, screenType to level, richLevel to count, and the code found in propList to status. A
	 * missing MsgList leaves the empty ItemInfo in place and an empty one replaces it with null. A
	 * JSONException part-way through leaves only the fields set before it.
	 */
	public void parse()
	{
		String MsgListStr;
		if (json.has("MsgList"))
		{
			try {
				JSONArray MsgList = json.getJSONArray("MsgList");
				if(MsgList != null && MsgList.length() > 0)
				{
					JSONObject jsonObj = MsgList.getJSONObject(0);
					latestMsg.type = json.optInt("type");
					latestMsg.title = jsonObj.optString("nickname");
					latestMsg.url = jsonObj.getString("content");
					latestMsg.id = jsonObj.getLong("userId");
					latestMsg.time = jsonObj.getLong("roomId");
					latestMsg.index = jsonObj.optInt("roomSource");
					latestMsg.level = jsonObj.optInt("screenType");
                    if(jsonObj.has("portrait") && jsonObj.getString("portrait") != null)
                    {
                        latestMsg.desc  = "http://static.example/avatar" + jsonObj.getString("portrait") + "!60";
                    }
					latestMsg.count = jsonObj.optInt("richLevel");
                    if(jsonObj.has("propList")){
                        MsgListStr = jsonObj.getString("propList");
                            if(!TextUtils.isEmpty(MsgListStr)){
                                latestMsg.status = AppUtils.findCode(new JSONArray(MsgListStr));
                            }
                    }
				} else
					latestMsg = null;
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
