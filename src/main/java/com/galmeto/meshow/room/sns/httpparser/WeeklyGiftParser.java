/*
 * Parses a weekly gift ranking into StarRankItem entries in giftList. Each entry combines
 * performer fields from the nested actor object with gift fields from the element itself. Null
 * elements and elements whose actor lacks userId are skipped, while an element with no actor key
 * is still added with gift fields only. Returns the TagCode, or -1 if it is missing or the body is
 * not JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.struct.StarRankItem;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeeklyGiftParser extends BaseResponse {
	
	private final String parserTag = "WeeklyGiftParser";

	private final String rankListKey = "rankList";
	private final String actorKey = "actor";
	
	/**
	 * Appended on every parse and never cleared here.
	 */
	public ArrayList<StarRankItem> giftList = new ArrayList<StarRankItem>();
	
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
				
				String giftListStr = getString(rankListKey);
				if(null != giftListStr) {
					JSONArray giftArray = null;
					try {

						giftArray = new JSONArray(giftListStr);
						int cnt = giftArray.length();

						for (int i = 0; i < cnt; i++) {
							// The string comparison also catches JSON null entries, which are not
							// Java null but print as "null".
							if(giftArray.get(i) == null || giftArray.get(i).toString().equals("null")){
								continue;
							}
							JSONObject obj = (JSONObject) giftArray.get(i);
							StarRankItem curItem = new StarRankItem();
							if(obj.has(actorKey)) {
								String actorStr = obj.optString(actorKey);
								// actor is read as a string and parsed again, so it must hold a
								// JSON object; otherwise the exception ends the loop, keeping
								// earlier items.
								JSONObject actorJson = new JSONObject(actorStr);
								if(null != actorJson) {
									// entries whose actor has no user id are skipped
									if(actorJson.has("userId")) {
										curItem.userId = actorJson.getLong("userId");
										// The room id defaults to the user id: userId 7 alone
										// gives roomId 7, while an added roomId 9 gives 9.
										curItem.roomId = curItem.userId;
										if(actorJson.has("roomId")) {
											curItem.roomId = actorJson.getLong("roomId");
										}
									} else {
										continue;
									}
									if(actorJson.has("nickname")) {
										curItem.nickname = actorJson.getString("nickname");
									}
									if(actorJson.has("actorLevel")) {
										curItem.actorLevel = actorJson.getInt("actorLevel");
									}
									if(actorJson.has("poster_path_256")) {
										curItem.posterPath256 = actorJson.getString("poster_path_256");
									}
									// optString stores an empty string when these posters are
									// absent, whereas the has-guarded fields keep the item's
									// defaults.
									curItem.posterPath1280 = actorJson.optString("poster_path_1280");
									curItem.posterPath400 = actorJson.optString("poster_path_400");
									
									if(actorJson.has("onlineCount")) {
										curItem.onlineCount = actorJson.getInt("onlineCount");
									}
									if(actorJson.has("liveType")) {
										curItem.liveType = actorJson.getInt("liveType");
									}
									if(actorJson.has("roomSource")) {
										curItem.roomSource = actorJson.getInt("roomSource");
									}
									if(actorJson.has("screenType")) {
										curItem.screenType = actorJson.getInt("screenType");
									}
								}
							}
							
							// Gift fields are read even when the actor block was skipped for a
							// missing actor key.
							if(obj.has("giftId")) {
								curItem.giftId = obj.getInt("giftId");
							}
							if(obj.has("giftName")) {
								curItem.giftName = obj.getString("giftName");
							}
							if(obj.has("giftCount")) {
								curItem.giftCount = obj.getInt("giftCount");
							}
							if(obj.has("giftWorth")) {
								curItem.giftWorth = obj.getInt("giftWorth");
							}
							if(obj.has("giftPic")) {
								curItem.giftPic = obj.getString("giftPic");
							}
							giftList.add(curItem);
						}
							
					} catch (Exception e) {
						// An exception ends the loop but keeps the items already added, and the
						// result stays 0.
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}
}
