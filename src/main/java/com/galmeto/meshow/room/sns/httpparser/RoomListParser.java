/*
 * Fills one RoomListInfo from a room-list response. When TagCode is 0 it copies pathPrefix,
 * subTitle and both totals, and hands the roomList string to JsonParser.parseRankItems. It then
 * rewrites each room's poster and portrait paths into full URLs with joinUrl. Any exception forces
 * the result to -1. release() nulls roomInfo, so a later parse on the same instance fails inside
 * the try and returns -1.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.RoomListInfo;

import java.util.List;

import org.json.JSONObject;

public class RoomListParser extends BaseResponse{

	private String logTag = RoomListParser.class.getName();

	private final String pathPrefixKey = "pathPrefix";
	private final String subTitleKey = "subTitle";
	private final String roomTotalKey = "roomTotal";
	private final String roomListKey = "roomList";
	private final String liveTotalKey = "liveTotal";

	public RoomListInfo roomInfo;//房间信息

	public RoomListParser(){
		roomInfo = new RoomListInfo();
	}

	@Override
	public long parse(String str)
	{
		Logger.debug(logTag, "jsonStr->"+str);
		String s1;
		long ret = -1;
		try
		{
			jsonObject = new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				s1 = jsonObject.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
				if (ret == 0)
				{
					String pathPrefix = getString(pathPrefixKey);
					roomInfo.pathPrefix = pathPrefix;
					roomInfo.subTitle = getString(subTitleKey);
					roomInfo.roomTotal = getLong(roomTotalKey);
					roomInfo.liveTotal = getLong(liveTotalKey);


					roomInfo.rooms = JsonParser.parseRankItems(getString(roomListKey), null);
					List<RankItem> rooms = roomInfo.rooms;
					if (rooms != null && rooms.size() > 0) {
						for (RankItem room : rooms)
						{
							room.posterUrl = joinUrl(pathPrefix, room.posterUrl);
							room.portraitUrl = joinUrl(pathPrefix, room.portraitUrl);
							
						}
					}
				}
			}
		} catch (Exception e) {
			// Reset so that a failure after a TagCode of 0 is not reported as success, even though
			// roomInfo may already be partly filled.
			ret = -1;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 拼接两个url
	 */
	private String joinUrl(String prefix, String path) {
		String url = prefix + path; // 默认url1+url2
		if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(path)) {
			url = path;
		} else {
			// url2以'/'开头，url1拼上url2，不含首字符'/'
			if (prefix.endsWith("/") && path.startsWith("/")) {
				url = prefix + path.substring(1, path.length());
			}
			// url1和url2都没有'/'，补上分隔符'/'
			else if (!prefix.endsWith("/") && !path.startsWith("/")) {
				url = prefix + "/" + path;
			}
		}
		return url;
	}

	public void release() {
		jsonObject = null;
		roomInfo = null;
	}
}
