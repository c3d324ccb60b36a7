/*
 * Parses a room listing into RankItem objects. After a zero TagCode, the roomList string goes to
 * parseRoomList, where each item is passed through the RoomListProcessor singleton before it is
 * kept, and roomTotal is read separately. Returns the TagCode, or -1 if it is missing or the body
 * is not JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.processor.RoomListProcessor;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomParser extends BaseResponse {
	
	private final String parserTag = "RoomParser";
	private final String roomListKey = "roomList";
	private final String roomTotalKey = "roomTotal";
	private final String iconKey = "icon";
	
	/**
	 * parse appends to this list and does not clear it between calls.
	 */
	public ArrayList<RankItem> roomList = new ArrayList<RankItem>();
	public int roomTotal;

	@Override
	public long parse(String jsonStr){
		
		Logger.verbose(parserTag, "jsonStr->" + jsonStr);
		
		long r = -1;
		try {
			jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("TagCode")) {
				String strCode = jsonObject.getString("TagCode");
				if (strCode != null) {
					r = Long.parseLong(strCode);
				}
				if (r != 0) {
					return r;
				}
				
				String roomListStr = getString(roomListKey);
				// Only null is screened here; an empty or malformed string makes JSONArray throw
				// inside parseRoomList, which catches it and returns an empty list.
				if(null != roomListStr) {
					roomList.addAll(parseRoomList(roomListStr));
				}
				// roomTotal is the server's total count, read independently of how many rooms were
				// parsed into roomList.
				roomTotal = getInt(roomTotalKey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Builds a new list each call. If an element throws mid-array, it returns the rooms parsed so
	 * far, so the caller gets a partial list while the result stays 0.
	 */
	private ArrayList<RankItem> parseRoomList(String roomListStr) {
		ArrayList<RankItem> curRoomList = new ArrayList<RankItem>();
		
		JSONArray roomArray = null;
		try {
		
			roomArray = new JSONArray(roomListStr);
			int cnt = roomArray.length();
			for (int i = 0; i < cnt; i++) {
				JSONObject obj = (JSONObject) roomArray.get(i);
				RankItem item = new RankItem();
				// A 0 here marks the room id as absent for the fallback below.
				item.roomId = obj.optLong("roomId", 0);
				if(obj.has("userId")) {
					// without a room id the user id is used as room id
					if(item.roomId == 0) {
						// Example: roomId absent and userId 88 give roomId 88 and userId 88;
						// roomId 5 with userId 88 keeps roomId 5.
						item.roomId = obj.getLong("userId");
					}
					item.userId = obj.getLong("userId");
				}
				if(obj.has("actorLevel")) {
					item.actorLevel = obj.getInt("actorLevel");
				}
				if(obj.has("onlineCount")) {
					item.onlineCount = obj.getInt("onlineCount");
				}
				if(obj.has("poster_path_272")) {
					item.posterPath272 = obj.getString("poster_path_272");
				}
				if(obj.has("poster_path_1280")) {
					item.posterPath1280 = obj.getString("poster_path_1280");
				}

				if(obj.has("max")) {
					item.maxCount = obj.getInt("max");
				}
				if(obj.has("playtime")) {
					item.playTime = obj.getLong("playtime");
				}
				if(obj.has("richLevel")) {
					item.richLevel = obj.getInt("richLevel");
				}
				if(obj.has("nickname")) {
					// Surrounding whitespace is trimmed from the nickname before it is stored.
					item.nickname = obj.getString("nickname").trim();
				}
				if(obj.has("gender")) {
					item.gender = obj.getInt("gender");
				}
				if(obj.has("liveType")) {
					item.liveType = obj.getInt("liveType");
				}
				if(obj.has("isRookie")) {
					item.isRookie = obj.getInt("isRookie");
				}
				if(obj.has("isWeekly")) {
					item.isWeekly = obj.getInt("isWeekly");
				}
				if(obj.has("sideLabelContent")) {
					item.sideLabelContent = obj.getString("sideLabelContent");
				}
				if(obj.has("roomMode")) {
					item.roomMode = obj.getInt("roomMode");
				}
				if(obj.has(iconKey)) {
					item.icon = obj.getInt(iconKey);
				}
				if(obj.has("roomSource")) {
					item.roomSource = obj.getInt("roomSource");
				}
				// Unlike the other fields, which keep RankItem's defaults when absent, screenType
				// falls back to 1.
				item.screenType = obj.optInt("screenType", 1);
				
				// The list stores whatever process returns for the item.
				curRoomList.add(RoomListProcessor.getInstance().process(item));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curRoomList;
	}

	public void reset() {
		// Leaves roomList null rather than empty.
		jsonObject = null;
		if(null != roomList) {
			roomList.clear();
		}
		roomList = null;
	}
}
