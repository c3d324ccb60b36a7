/*
 * Builds a RoomInfo for a room's owner from the "roomOwner" message. Nested objects arrive as JSON
 * strings, so each level is parsed again with a new JSONObject or JSONArray. parseRoomOwner reads
 * the string, and parseOwnerInfo parses it and then its "userInfo" string, copying profile,
 * portrait, poster, medal, ID and level fields onto the owner. parseGiftStar fills the owner's
 * gift stars from the "medal" array. The family-room flag, next start time, 480 poster and medal
 * level stay on the parser rather than on the RoomInfo.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BLevelInfo;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomOwnerParser extends BaseJsonParser{
	/**
	 * Stays null until parseOwnerInfo gets past reading userInfo, so getOwner returns null before
	 * that.
	 */
	private RoomInfo owner;
	/**
	 * Replaced by a new list on each parseGiftStar call.
	 */
	private ArrayList<Gift> giftStars;
	private int familyRoom;
    private int medalLevel;
    private long nextStartTime;


    private String videoPoster480;
    private final static String TAG = "az";
    
	public RoomOwnerParser(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	public void parseRoomOwner() {
		// getString returns null when the key is missing or unreadable, and that case only logs a
		// warning.
		String roomOwnerString = getString("roomOwner");
		if (null != roomOwnerString) {
			parseOwnerInfo(roomOwnerString);
		}else{
            Logger.warn(TAG, "roomOwnerString = null");
        }
	}
	
	public RoomInfo getOwner(){
		return owner;
	}
	
	private void parseOwnerInfo(String roomOwnerString){
		Logger.debug(TAG, "parseRoomOwnerInfo->"+roomOwnerString);
		// One try covers the whole owner, so a failure anywhere stops all later fields and may
		// leave owner partly filled. A missing "userInfo" throws before owner is created, leaving
		// it null.
		try {
			JSONObject roomOwnerJson = new JSONObject(roomOwnerString);
			String ownerInfoString = roomOwnerJson.getString("userInfo");
			Logger.info(TAG, "ownerInfoString=>"+ownerInfoString);
			if(roomOwnerJson.has("isFamilyRoom")) {
				familyRoom = roomOwnerJson.getInt("isFamilyRoom");
				// A negative int triggers a second read of the same key as a string through
				// Integer.valueOf. If that read fails, the exception is logged here and the
				// negative value stays, so the outer parse goes on.
				if(familyRoom < 0) {
					try {
						familyRoom = Integer.valueOf(roomOwnerJson.getString("isFamilyRoom"));//temporary reset if -1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
            if(ownerInfoString!=null){
            	JSONObject ownerJson = new JSONObject(ownerInfoString);
            	owner = new RoomInfo();
            	if(ownerJson.has("userId")) owner.setUserId(ownerJson.getLong("userId"));
            	// The actor id copies the user id just read, so it holds RoomInfo's default when
            	// "userId" is absent.
            	owner.setActorId(owner.getUserId()); // the room's anchor is its owner
            	if(ownerJson.has("nickname")) owner.setNickName(ownerJson.getString("nickname"));
            	if(ownerJson.has("richLevel")) owner.setRichLevel(ownerJson.getInt("richLevel"));
				if (ownerJson.has("actorLevel")) owner.actorLevel = ownerJson.getInt("actorLevel");
            	if(ownerJson.has("nextStartTime")) nextStartTime = ownerJson.getLong("nextStartTime");
            	if(ownerJson.has("familyId")) owner.familyId = ownerJson.optLong("familyId");
            	if(ownerJson.has("gender")) owner.setGender(ownerJson.getInt("gender"));
            	if(ownerJson.has("authType")) owner.setAuthType(ownerJson.getString("authType"));
            	if(ownerJson.has("videoAdrPoster_480")) videoPoster480 = ownerJson.getString("videoAdrPoster_480");
            	// The 128 path becomes the main portrait URL only when "portrait" is also present;
            	// the same path is also stored separately below.
            	if(ownerJson.has("portrait") && null != ownerJson.getString("portrait") && ownerJson.has("portrait_path_128")) {
                    owner.setPortraitUrl(ownerJson.getString("portrait_path_128"));
                }
                String userPropListString = null;
            	// A non-empty propList array string becomes prop flags through AppUtils.findCode.
            	// A malformed one is logged and skipped, and an empty one only logs a warning.
            	if(ownerJson.has("propList")) {
                	userPropListString = ownerJson.getString("propList");
                	if (!TextUtils.isEmpty(userPropListString)) {
            			try {
            				owner.setPropFlags(AppUtils.findCode(new JSONArray(userPropListString)));
            			} catch (JSONException e) {
            				e.printStackTrace();
            			}
            		}else{
                        Logger.warn(TAG, "no propList value");
                    }
                }
                if (ownerJson.has("portrait_path_128"))
                    owner.setPortrait128Url(ownerJson.getString("portrait_path_128"));
                if (ownerJson.has("portrait_path_256"))
                    owner.setLargePortraitUrl(ownerJson.getString("portrait_path_256"));
                if (ownerJson.has("portrait_path_1280"))
                    owner.setPortrait1280Url(ownerJson.getString("portrait_path_1280"));
                if (ownerJson.has("portrait_path_original")) {
                    owner.setOriginalPortraitUrl(ownerJson.getString("portrait_path_original"));
					// The 640 URL is the original with "!640" appended, so "a.jpg" gives
					// "a.jpg!640".
					owner.setPortrait640Url(owner.getOriginalPortraitUrl() + "!640");
				}
                if (ownerJson.has("actorTag"))
                    owner.setActorTag(ownerJson.getInt("actorTag"));
                if (ownerJson.has("roomTheme"))
                    owner.setRoomTheme(ownerJson.getString("roomTheme"));

				// Medals from "userMedal" come first, and "userMedalList" is appended after them
				// or used alone, so one entry plus two gives three. The owner's medals are set
				// only when at least one of the keys was present.
				ArrayList<UserMedal> medals = null;
				if (ownerJson.has("userMedal")) {
					String userMedals = ownerJson.getString("userMedal");
					if (userMedals != null) {
						medals = JsonParser.parseMedalList(userMedals);
						// medalLevel takes the first medal's level only when that level is
						// positive.
						if (medals.size() > 0 && medals.get(0).getLevel() > 0) {
							medalLevel = medals.get(0).getLevel();
						}
					}
				}
				if (ownerJson.has("userMedalList")) {
					String userMedals = ownerJson.getString("userMedalList");
					if (medals == null) {
						medals = JsonParser.parseMedalList(userMedals);
					} else {
						medals.addAll(JsonParser.parseMedalList(userMedals));
					}
				}
				if (medals != null) {
					owner.setUserMedals(medals);
				}

				if (ownerJson.has("poster_path_272")) {
					owner.posterPath272 = ownerJson.getString("poster_path_272");
					// The 640 path swaps "!272" for "!640", so "p.jpg!272" becomes "p.jpg!640";
					// without "!272" the string is unchanged.
					owner.posterPath640 = owner.posterPath272.replace("!272", "!640");
				}
				if (ownerJson.has("poster_path_128")) {
					owner.posterPath128 = ownerJson.getString("poster_path_128");
                }
				if (ownerJson.has("live_poster_272")) {
					owner.livePoster272 = ownerJson.getString("live_poster_272");
					// Derived the same way as the 640 poster above.
					owner.livePoster640 = owner.livePoster272.replace("!272", "!640");
				}
                if (ownerJson.has("actorTag"))
                    owner.setActorTag(ownerJson.getInt("actorTag"));
                if (ownerJson.has("roomSource"))
                    owner.setRoomSource(ownerJson.getInt("roomSource"));
				// The opt reads don't throw. Missing ints give 0, except screenType, which
				// defaults to 1, and cityName becomes an empty string.
				owner.setRoomMode(ownerJson.optInt("roomMode"));
				owner.setScreenType(ownerJson.optInt("screenType", 1));
				owner.setFollowCount(ownerJson.optInt("followCount"));
				owner.setFansCount(ownerJson.optInt("fansCount"));
				owner.setCity(ownerJson.optInt("city"));
				owner.setCityName(ownerJson.optString("cityName"));
				owner.setConsumeTotal(ownerJson.optLong("consumeTotal"));
				owner.setEarnTotal(ownerJson.optLong("earnTotal"));

				if (ownerJson.has("medal")) {
					// parseGiftStar catches its own errors, so a bad medal array doesn't stop the
					// fields after it. It runs after owner exists, which it writes to.
					parseGiftStar(ownerJson.getString("medal"));
				}

				if(ownerJson.has("familyId")) {
					medalLevel = ownerJson.getInt("familyId");
				}

				if (ownerJson.has("validId")) {
					// validId is another JSON string: an empty one is skipped, and each of its
					// keys is optional.
					String validIdStr = ownerJson.getString("validId");
					if (!TextUtils.isEmpty(validIdStr)) {
						JSONObject validIdJson = new JSONObject(validIdStr);
						if (validIdJson.has("id"))
							owner.validId = validIdJson.getInt("id");
						if (validIdJson.has("idType"))
							owner.idType = validIdJson.getInt("idType");
						if (validIdJson.has("newIdType"))
							owner.newIdType = validIdJson.getInt("newIdType");
						if (validIdJson.has("isLight"))
							owner.isLight = validIdJson.getInt("isLight");
						if (validIdJson.has("backIcon"))
							owner.backIcon = validIdJson.getString("backIcon");
						if (validIdJson.has("iconType"))
							owner.iconType = validIdJson.getInt("iconType");
					}
				}

				if (ownerJson.has("bLevel")) {
					// The string goes to BLevelInfo and only the resulting bLevel is kept; an
					// empty string skips it.
					String bLevelStr = ownerJson.getString("bLevel");
					if (!TextUtils.isEmpty(bLevelStr)) {
						BLevelInfo bLevelInfo = new BLevelInfo();
						bLevelInfo.parse(bLevelStr);
						owner.setBLevel(bLevelInfo.getBLevel());
					}
				}
            }else{
                Logger.warn(TAG, "ownerInfoString == null");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

    /**
     * Walks the medal array, where each item's "content" is a JSON string holding a "gift" JSON
     * string. For each one with a "giftId" it collects a Gift carrying just that id, and skips
     * items missing any of these levels.
     */
    private void parseGiftStar(String medal) {
        Logger.debug(TAG, "parseGiftStar:" + medal);
        giftStars = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(medal);
            int lens = jsonArray.length();
            for (int i = 0; i < lens; i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if (jsonObject.has("content")) {
                    String content = jsonObject.getString("content");
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject contentJson = new JSONObject(content);
                        if (contentJson.has("gift")) {
                            String giftStr = contentJson.getString("gift");
                            if (!TextUtils.isEmpty(giftStr)) {
                                JSONObject giftJson = new JSONObject(giftStr);
                                Gift gift = new Gift();
                                if (giftJson.has("giftId")) {
                                    gift.setGiftId(giftJson.getInt("giftId"));
                                    giftStars.add(gift);
                                }
                            }
                        }
                    }
                }
            }
			// Assigned only after the whole array is read. A failure midway leaves owner.giftStars
			// untouched, while the field keeps the entries collected so far.
			owner.giftStars = giftStars;
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
