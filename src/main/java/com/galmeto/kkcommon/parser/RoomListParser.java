/*
 * Parses one page of a room list. When TagCode is 0, it reads pathPrefix and the paging counters,
 * then adds entries built by JsonParser.parseRoomList from roomList, or from fansList when
 * roomList is empty. Rooms are appended, so repeated parses on one instance collect pages in the
 * same list. clear sets that list to null, so getRooms returns null afterwards and a later parse
 * fails at addAll and returns -1.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 房间列表解析
 */
public class RoomListParser extends BaseResponse {

	public final String roomListIndexKey = "roomListIndex";
	public final String countKey = "count";
	private final String tag = "RoomParser";
	private final String roomListKey = "roomList";
	private final String fansListKey = "fansList";
	private final String pageTotalKey = "pageTotal";
	private final String pathPrefixKey = "pathPrefix";
	private final String roomTotalKey = "roomTotal";
	private final String recordCountKey = "recordCount";
	private final String titleNameKey = "titleName";

	protected String pathPrefix;
	private int pageTotal, roomTotal, recordCount, roomListIndex, count;
	private String titleName;

	private ArrayList<RankItem> rooms;

	public RoomListParser() {
		rooms = new ArrayList<RankItem>();
	}

	public ArrayList<RankItem> getRooms() {
		return rooms;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public String getPathPrefix() {
		return pathPrefix;
	}

	public int getRoomTotal() {
		return roomTotal;
	}

	public int getTotal() {
		return roomTotal;
	}

	public int getCount() {
		return count;
	}

	@Override
	public long parse(String jsonStr) {
		long tagCode = -1;
		Logger.debug(tag, "jsonStr->" + jsonStr);
		try {
			jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("TagCode")) {
				String value = jsonObject.getString("TagCode");
				long code = -1;
				if (value != null) {
					code = Long.parseLong(value);
				}
				if (code != 0) {
					return code;
				}

				// These fields are read only when their keys are present; otherwise they keep the
				// values from an earlier parse.
				if (jsonObject.has(pathPrefixKey)) {
					pathPrefix = jsonObject.getString(pathPrefixKey);
				}
				if (jsonObject.has(roomTotalKey)) {
					roomTotal = jsonObject.getInt(roomTotalKey);
				}
				if (jsonObject.has(recordCountKey)) {
					recordCount = jsonObject.getInt(recordCountKey);
				}

				// An absent titleName becomes an empty string.
				titleName = jsonObject.optString(titleNameKey);

				if (jsonObject.has(roomListIndexKey)) {
					roomListIndex = jsonObject.getInt(roomListIndexKey);
				}

				String roomList = getString(roomListKey);
				if (!TextUtils.isEmpty(roomList)) {
					// pathPrefix is read above, before this call, because it is passed to the
					// room-list parser.
					rooms.addAll(JsonParser.parseRoomList(roomList, pathPrefix));
				} else if(null != getString(fansListKey)){
					rooms.addAll(JsonParser.parseRoomList(getString(fansListKey), pathPrefix));
				}

				pageTotal = getInt(pageTotalKey);
				// count falls back to 0 when it is absent, unlike roomTotal and recordCount, which
				// keep their previous values.
				count = jsonObject.optInt(countKey);
				tagCode = code;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagCode;
	}

	public void clear() {
		jsonObject = null;
		if (rooms != null) {
			rooms.clear();
		}
		rooms = null;
	}
}
