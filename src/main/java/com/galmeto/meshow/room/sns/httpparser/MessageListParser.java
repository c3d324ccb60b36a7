/*
 * Turns a message-list response into BaseSheet entries for one owner id and one message category,
 * both fixed by the constructor. parse rebuilds the list on each call and reads the list-level
 * total, lastReadTime and pathPrefix. It then maps every element of messageList to a sheet
 * subclass chosen by the category, joining portrait paths to pathPrefix. Nothing beyond the
 * TagCode is read unless the TagCode is 0 and both the id and the category are positive. release()
 * empties and drops the list.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.BaseSheet;
import com.galmeto.kkcommon.struct.NamedItem;
import com.galmeto.kkcommon.struct.SheetAd;
import com.galmeto.kkcommon.struct.StrangerSheet;
import com.galmeto.kkcommon.struct.TaskSheet;
import com.galmeto.kkcommon.struct.TimeRangeStats;
import com.galmeto.kkcommon.struct.TitledItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.SettingCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListParser extends BaseResponse
{
	public List<BaseSheet> messages;
	public int total;
	/**
	 * Joined in front of portrait_path_48 values. Categories that use "img" store that value
	 * unchanged.
	 */
	public String pathPrefix;
	
	public long userId;
	/**
	 * Overwritten for every element in categories 3 and 9, so after parse it holds the last such
	 * element's target.
	 */
	public long target;
	public int messageType;
	public Long lastReadTime=0L;
	
	public MessageListParser(long id, int type)
	{
		userId = id;
		messageType = type;
	}

	@Override
	public long parse(String str)
	{
		long ret = -1;
		try
		{
			// A new list on each call, so entries from an earlier parse are never kept; with a
			// nonzero TagCode the list stays empty.
			messages = new ArrayList<BaseSheet>();
			
			jsonObject = new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				String s1 = jsonObject.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
				if (ret == 0)
				{

					// A zero or negative id or category leaves the list empty while parse still
					// returns 0.
					if (messageType > 0 && userId>0){
						total = getInt("total");
						lastReadTime = getLong("lastReadTime");
						pathPrefix = getString("pathPrefix");
						if (jsonObject.has("messageList")) {
							JSONArray messageArray = jsonObject.getJSONArray("messageList");
							for (int i = 0; i < messageArray.length(); i++) {
								JSONObject messageInfo = messageArray.getJSONObject(i);

								// Categories 7, 8 and any other value fall to default and add
								// nothing, though the loop still visits every element.
								switch (messageType)
								{
								case 1:
									SheetAd ad = new SheetAd();
									ad.ownerId = userId; // 所属用户的id
									ad.userId = optLong(messageInfo, "userId");
									ad.title = optString(messageInfo, "nickname");
									// The icon is set only when the key exists; otherwise iconUrl
									// keeps the sheet's default.
									if(messageInfo.has("portrait_path_48"))
									ad.iconUrl = pathPrefix + optString(messageInfo, "portrait_path_48");
									ad.content = optString(messageInfo, "message"); // 消息内容
									ad.time = optLong(messageInfo, "msgtime");
									// An isnew of 0 becomes readState 1 and any other value
									// becomes 0, so isnew 1 gives readState 0; every case below
									// uses the same mapping.
									ad.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									ad.id = optLong(messageInfo, "id");
									messages.add(ad);
									break;
									
								case 2:
									StrangerSheet strangerMsg = new StrangerSheet();
									strangerMsg.ownerId = userId; // 所属用户的id
									strangerMsg.gender = optInt(messageInfo, "gender");
									strangerMsg.userId = optLong(messageInfo, "userId"); // 别人的id
									strangerMsg.title = optString(messageInfo,"nickname");
									if(messageInfo.has("portrait_path_48"))
									strangerMsg.iconUrl = pathPrefix + optString(messageInfo, "portrait_path_48");
									strangerMsg.content = optString(messageInfo, "message"); // 消息内容
									strangerMsg.time = optLong(messageInfo, "msgtime");
									strangerMsg.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									strangerMsg.id = optLong(messageInfo, "id");
									messages.add(strangerMsg);
									break;


								// Stores activityURL in title3; case 6 stores the same key in
								// name2 on a NamedItem instead.
								case 5:
									TitledItem titledItem = new TitledItem();
									titledItem.ownerId = userId;
									titledItem.title = optString(messageInfo, "title");
									if (messageInfo.has("img")){
										titledItem.iconUrl = optString(messageInfo, "img");
									}
									titledItem.content = optString(messageInfo, "message");
									titledItem.time = optLong(messageInfo, "msgtime");
									titledItem.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									titledItem.id = optLong(messageInfo, "id");
									titledItem.title3 = optString(messageInfo, "activityURL");
									messages.add(titledItem);
									break;

								// Task entries take their content from "describe" rather than
								// "message" and also record img_large when it is present.
								case 4:
									TaskSheet m = new TaskSheet();
									m.ownerId = userId;
									m.title = optString(messageInfo, "title");
									if (messageInfo.has("img")){
										m.iconUrl = optString(messageInfo, "img");
									}
									if (messageInfo.has("img_large")){
										m.largeImageUrl = optString(messageInfo, "img_large");
									}
									m.content = optString(messageInfo, "describe");
									m.time = optLong(messageInfo, "msgtime");
									m.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									m.id = optLong(messageInfo, "id");

									messages.add(m);
									break;

								case 6:
									NamedItem item3 = new NamedItem();
									item3.ownerId = userId;
									item3.title = optString(messageInfo, "title");
									if (messageInfo.has("img")){
										item3.iconUrl = optString(messageInfo, "img");
									}
									item3.content = optString(messageInfo, "message");
									item3.time = optLong(messageInfo, "msgtime");
									item3.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									item3.id = optLong(messageInfo, "id");
									item3.name2 = optString(messageInfo, "activityURL");
									messages.add(item3);
									break;

								// Categories 3 and 9 share one layout: gender goes to count,
								// userId to endTime, newsid to startTime and target to total.
								case 3:
								case 9:
									TimeRangeStats item2 = new TimeRangeStats();
									item2.count = optInt(messageInfo, "gender");
									item2.ownerId = userId; // 所属用户的id
									item2.endTime = optLong(messageInfo, "userId");
									item2.startTime = optLong(messageInfo, "newsid");
									item2.title = optString(messageInfo,"nickname");
									if(messageInfo.has("portrait_path_48"))
									item2.iconUrl = pathPrefix + optString(messageInfo, "portrait_path_48");

									target = optLong(messageInfo, "target");
									item2.total = target;
									String message = optString(messageInfo, "message");
									// A non-empty message aimed at the cached user id is passed
									// through AppUtils.formatMessage with the cached nickname and
									// display name; any other message is stored raw.
									if (target == SettingCache.getInstance().getUserId() && !TextUtils.isEmpty(message)) {
										item2.content = AppUtils.formatMessage(message,
												SettingCache.getInstance().getNickname(),
												SettingCache.getInstance().getDisplayName());
									} else {
										item2.content = optString(messageInfo, "message");
									}
									
									item2.time = optLong(messageInfo, "msgtime");
									item2.readState = optInt(messageInfo, "isnew") == 0 ? 1 : 0;
									item2.id = optLong(messageInfo, "id");
									messages.add(item2);

									break;
								default:
									break;
								}
							}
						}
					}
				}

			}
		} catch (Exception e)
		{
			// After a failure, messages keeps the entries added before it and the method returns
			// the TagCode already parsed.
			e.printStackTrace();
		}

		return ret;
	}

	public void release()
	{
		if (messages != null)
			messages.clear();
		messages = null;
	}
	
}
