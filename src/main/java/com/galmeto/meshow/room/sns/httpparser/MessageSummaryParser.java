/*
 * Builds one MsgSheet summary for each element of messageList once TagCode is 0, after reading
 * total and pathPrefix. msgType 1 marks a room entry: its title comes from roomname, firstTime
 * from "context" and its icon from the room portrait. Every other type uses the user portrait.
 * Types 3 and 9 put the nickname in front of the message text. release() empties and drops the
 * list and resets total.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.BaseSheet;
import com.galmeto.kkcommon.struct.MsgSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageSummaryParser extends BaseResponse
{
	public List<BaseSheet> messages;
	public int total;

	public MessageSummaryParser() {
	}

	@Override
	public long parse(String str)
	{
		long ret = -1;
		try
		{
			// Rebuilt on each call, so a nonzero TagCode or a missing messageList leaves it empty
			// rather than holding earlier entries.
			messages = new ArrayList<BaseSheet>();

			jsonObject = new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				String s1 = getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
				if (ret == 0)
				{
					total = getInt("total");
					String pathPrefix = getString("pathPrefix");
					if (jsonObject.has("messageList")) {
						JSONArray messageArray = jsonObject.getJSONArray("messageList");
						for (int i = 0; i < messageArray.length(); i++) {
							JSONObject messageInfo = messageArray.getJSONObject(i);
							MsgSheet summaryInfo = new MsgSheet();
							int msgType = optInt(messageInfo, "msgType");
							/** 房间消息 */
							if (msgType == 1)
							{
								summaryInfo.firstTime = optLong(messageInfo, "context");
								summaryInfo.title = optString(messageInfo, "roomname");
								// The icon is joined to pathPrefix only when the portrait key is
								// present and non-empty; otherwise iconUrl keeps its default.
								if(messageInfo.has("roomportrait_path_48") && !TextUtils.isEmpty(optString(messageInfo, "roomportrait_path_48")))
									summaryInfo.iconUrl = pathPrefix + optString(messageInfo, "roomportrait_path_48");
							} else {
								if(messageInfo.has("portrait_path_48") && !TextUtils.isEmpty(optString(messageInfo, "portrait_path_48")))
									summaryInfo.iconUrl = pathPrefix + optString(messageInfo, "portrait_path_48");
							}
							
							// The owner comes from each element's "to" value, not from a
							// constructor argument.
							summaryInfo.ownerId = optLong(messageInfo, "to");
							summaryInfo.type = optInt(messageInfo, "msgType");
							optLong(messageInfo, "target");

							String msg = optString(messageInfo, "message");

							if(summaryInfo.type == 3 || summaryInfo.type == 9)
								summaryInfo.content = optString(messageInfo, "nickname")+msg;
							else
								summaryInfo.content = msg;
							summaryInfo.time = optLong(messageInfo, "msgtime");
							// sheetType holds the element's "count" value.
							summaryInfo.sheetType = optInt(messageInfo, "count");
							messages.add(summaryInfo);
						}
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}

	public void release()
	{
		if (messages != null)
			messages.clear();
		messages = null;
		total = 0;
	}

}
