/*
 * Turns a profile response into the UserProfile held in userInfo, and writes some values into the
 * SettingCache singleton. parse reads top-level fields through the inherited json and getters,
 * then walks nested results (validId, latest news, followed ids, photo list, props, medals, last
 * hand user), some carried as objects and some as JSON text parsed again here. The isSelfProfile
 * flag given at construction picks the city setter and decides when the phone number is cached.
 * The three opt helpers at the end give defaults instead of throwing for nested objects.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfileParser extends BaseResponse {

	private final String logTag = "UserProfileParser";
	private final String moneyKey = "money";
	private final String userIdKey = "userId";
	private final String idKey = "id";
	private final String validIdKey = "validId";
	private final String idTypeKey = "idType";
	private final String newIdTypeKey = "newIdType";
	private final String isLightKey = "isLight";
	private final String backIconKey = "backIcon";
	private final String iconTypeKey = "iconType";
	private final String nicknameKey = "nickname";
	private final String actorTagKey = "actorTag";
	private final String signatureKey = "signature";
	private final String portraitPath128Key ="portrait_path_128";
	private final String portraitPath1280Key ="portrait_path_1280";
	final String portraitKey="portrait";
	private final String genderKey = "gender";
	private final String cityKey = "city";
	private final String actorLevelKey = "actorLevel";
	private final String actorMinKey = "actorMin";
	private final String actorMaxKey = "actorMax";
	private final String earnTotalKey = "earnTotal";
	private final String richLevelKey = "richLevel";
	private final String richMinKey = "richMin";
	private final String richMaxKey = "richMax";
	private final String consumeTotalKey = "consumeTotal";
	private final String followedIdsKey = "followedIds";
	private final String fansCountKey = "fansCount";
	private final String followCountKey = "followCount";
	private final String photoListKey = "photoList";
	private final String rewardCountKey = "rewardCount";
	private final String nextStartTimeKey = "nextstarttime";
	private final String liveStartTimeKey = "livestarttime";
	private final String liveEndTimeKey = "liveendtime";
	private final String liveTypeKey = "liveType";
	private final String propsKey = "props";
	private final String propIdKey = "propId";
	private final String liveVideoQualityKey="livevideoquality";

	private final String latestNewsKey = "latestNews";
	private final String newsIdKey = "newsId";
	private final String contentKey = "content";
	private final String publishedTimeKey = "publishedTime";
	private final String resourceUrlKey = "resourceUrl";
	private final String path128Key = "path_128";
	
	private final String mediaTypeKey = "mediaType";
	private final String mediaUrlKey = "mediaUrl";
	private final String mediaDurKey = "mediaDur";
	private final String imageUrl128Key = "imageUrl_128";
	private final String imageUrl272Key = "imageUrl_272";
	private final String mediaSourceKey = "mediaSource";

	private final String pathPrefixKey = "pathPrefix";

	private final String mediaPathPrefixKey = "mediaPathPrefix";	

	private final String videoPathPrefixKey = "videoPathPrefix";
	
	private final String commentCountKey = "commentCount";

	private final String picCountKey = "picCount";

	private final String topicKey = "topic";

	private final String topicIdKey = "topicId";
	
	private final String userMedalKey = "userMedal";
	private final String userMedalListKey = "userMedalList";
	
	private final String noWearMedalListKey = "noWearMedalList";
	
	private final String roomSourceKey = "roomSource";
	private final String roomModeKey = "roomMode";
	private final String roomThemeKey = "roomTheme";
	private final String birthdayKey = "birthday";
	
	private final String posterPath128Key ="poster_path_128";
	private final String posterPath272Key ="poster_path_272";
	private final String posterPath290Key ="poster_path_290";
	private final String posterPath1280Key ="poster_path_1280";
	
	private final String mysTypeKey ="mysType";
	private final String mysExpireTimeKey ="mysExpireTime";
	private final String identifyPhoneKey = "identifyPhone";
	private final String identityStatusKey = "identityStatus";

	private final String introduceKey="introduce";
	private final String loginSmsSwitchKey = "loginSmsSwitch"; //是否开启登录验证码
	private final String phoneNumKey = "phoneNum";

	/**
	 * Filled in place by parse, never replaced by it; reset sets it to null.
	 */
	public UserProfile userInfo = new UserProfile();
	/**
	 * True for the logged-in user's own profile; then the city goes to setOwnCity and phoneNum is
	 * always written to SettingCache.
	 */
	private boolean isSelfProfile;

	public UserProfileParser(boolean isSelfProfile) {
		super();
		this.isSelfProfile = isSelfProfile;
	}

	@Override
	public long parse(String jsonString) {
		Logger.info(logTag, jsonString);
		// a response without TagCode counts as success
		long tag = 0;
		try {
			json = new JSONObject(jsonString);
			// Fields are read only when TagCode is present and 0; a response with no TagCode
			// returns 0 with userInfo left as it was.
			if (json.has("TagCode")) {
			
				String tagCodeString = json.getString("TagCode");
				// A non-numeric TagCode makes Long.parseLong throw NumberFormatException, which
				// the outer catch turns into -1.
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;
	
				if(tag == 0){

						
						// These go through the inherited getters on json, so absent keys are
						// handled as BaseResponse handles them, not as the opt helpers below do.
						userInfo.setLiveType(getInt(liveTypeKey));
						userInfo.setNextStartTime(getLong(nextStartTimeKey));
						userInfo.setLiveEndTime(getLong(liveEndTimeKey));
						userInfo.setLiveStartTime(getLong(liveStartTimeKey));
						userInfo.setUserId(getLong(userIdKey));
						userInfo.setNickname(getString(nicknameKey));
						userInfo.setIntroduce(getString(introduceKey));
						userInfo.setActorTag(getInt(actorTagKey));
						userInfo.setPortrait128(getString(portraitPath128Key));
						userInfo.setPortrait1280(getString(portraitPath1280Key));
						userInfo.setRoomMode(getInt(roomModeKey));
						userInfo.setSignature(getString(signatureKey));
						userInfo.setRoomSource(getInt(roomSourceKey));
						
						userInfo.setScreenType(getInt("screenType"));
						userInfo.setSignature(getString(signatureKey));
						userInfo.setRoomTheme(getString(roomThemeKey));
						
						// gender arrives as a string; if it is null or not a whole number,
						// parseInt throws, the exception is only printed, and the gender already
						// on userInfo stays.
						String g = getString(genderKey);
						try{
							int gender = Integer.parseInt(g);
							userInfo.setGender(gender);
						}catch(NumberFormatException r){
							r.printStackTrace();
						}
						// validId holds a nested object as text; it is parsed only when non-empty,
						// and text that is not a JSON object throws JSONException, ending the
						// whole parse with -1. Each of id, idType, newIdType and isLight is set
						// only when present.
						String validIdString = getString(validIdKey);
						if(!TextUtils.isEmpty(validIdString)) {
							if(json.has(validIdKey)) {
								String validobj = json.getString(validIdKey);
								if(!TextUtils.isEmpty(validobj)){
									JSONObject object = new JSONObject(validobj);
									if(object.has(idKey)){
										userInfo.setValidId(object.getInt(idKey));
									}
									if(object.has(idTypeKey)){
										userInfo.setIdType(object.getInt(idTypeKey));
									}
									if(object.has(newIdTypeKey)){
										userInfo.setNewIdType(object.getInt(newIdTypeKey));
									}
									if(object.has(isLightKey)){
										userInfo.setIsLight(object.getInt(isLightKey));
									}
									userInfo.setBackIcon(getStringOf(object,backIconKey));
									userInfo.setIconType(getFieldOf(object,iconTypeKey));
								}
							}
						}

						// getJSONObject throws when latestNews is not an object, ending the parse
						// with -1; inside it, the opt helpers below give "" or 0 for missing keys.
						if (json.has(latestNewsKey)) {
							JSONObject news = json.getJSONObject(latestNewsKey);
							userInfo.setNewsId(optInt(news,newsIdKey));
							userInfo.setNewsContent(optString(news,contentKey));
							userInfo.setRewardCount(optInt(news,rewardCountKey));
							userInfo.setPublishedTime(optLong(news,publishedTimeKey));
							userInfo.setCommentCount(optInt(news,commentCountKey));
							userInfo.setTopic(optString(news,topicKey));
							userInfo.setTopicId(optLong(news,topicIdKey));
							if (news.has(mediaSourceKey)) {
								JSONObject mediaSource = news.getJSONObject(mediaSourceKey);
								userInfo.setMediaType( optInt(mediaSource, mediaTypeKey));
								// mediaType 3 takes all three URLs from videoPathPrefix; any other
								// type uses pathPrefix for the images and mediaPathPrefix for the
								// media, and also records picCount. Prefixes come from the
								// top-level json, not from news; with pathPrefix "P/" and
								// imageUrl_128 "a.jpg" the result is "P/a.jpg", and with no prefix
								// just "a.jpg".
								if (optInt(mediaSource, mediaTypeKey) == 3) {
									userInfo.setImageUrl128(optString(json, videoPathPrefixKey) + optString(mediaSource,imageUrl128Key));
									userInfo.setImageUrl272(optString(json, videoPathPrefixKey) + optString(mediaSource,imageUrl272Key));
									userInfo.setMediaUrl(optString(json, videoPathPrefixKey) + optString(mediaSource,mediaUrlKey));
								} else {

									userInfo.setPicCount(optInt(mediaSource,picCountKey));
									userInfo.setImageUrl128(optString(json, pathPrefixKey) + optString(mediaSource, imageUrl128Key));
									userInfo.setImageUrl272(optString(json, pathPrefixKey) + optString(mediaSource, imageUrl272Key));
									userInfo.setMediaUrl(optString(json, mediaPathPrefixKey) + optString(mediaSource, mediaUrlKey));
								}
							}
							if (news.has(resourceUrlKey)) {
								// A resourceUrl starting with "{" is parsed as an object and only
								// its path_128 is used, behind the top-level pathPrefix; any other
								// value is stored as it stands.
								if (news.getString(resourceUrlKey).startsWith("{")) {
									String picPathData = news.getString(resourceUrlKey);
									if (picPathData != null && !picPathData.equalsIgnoreCase("")) {
										JSONObject picPath = new JSONObject(picPathData);
										userInfo.setResourceUrl(optString(json, pathPrefixKey) + optString(picPath,path128Key));
									} 
								} else {
									userInfo.setResourceUrl(optString(news,resourceUrlKey));
								}
							}
						}
						// set city
						if (isSelfProfile) {
							// For another user's profile the city is kept on userInfo. If that
							// profile is the logged-in user, the cached city in SettingCache is
							// also updated.
							userInfo.setOwnCity(getInt(cityKey));
						} else {
							// Runs after setUserId above, so the comparison uses this response's
							// userId; SettingCache's city is overwritten only when it matches the
							// cached logged-in id.
							userInfo.setCity(getInt(cityKey));
							if (SettingCache.getInstance().getUserId() == userInfo.getUserId()) {
								SettingCache.getInstance().setCity(userInfo.getCity());
							}
						}

						userInfo.actorLevel = getInt( actorLevelKey);

						// actorMin/actorMax and richMin/richMax are stored as read; nothing here
						// checks their order.
						long actorMin = getLong(actorMinKey);
						userInfo.setActorMin(actorMin);

						long actorMax = getLong(actorMaxKey);
						userInfo.setActorMax(actorMax);

						long earnTotal = getLong(earnTotalKey);
						userInfo.setEarnTotal(earnTotal);
						userInfo.setRichLevel(getInt(richLevelKey));

						long richMin = getLong(richMinKey);
						userInfo.setRichMin(richMin);

						long richMax = getLong(richMaxKey);
						userInfo.setRichMax(richMax);

						long consumeTotal = getLong(consumeTotalKey);
						userInfo.setConsumeTotal(consumeTotal);

						// birthday 	

						userInfo.setBirthday(getString(birthdayKey));
						
						//money
						long money = getLong(moneyKey);
						userInfo.setMoney(money);
						
						//set others
						userInfo.setFansCount(getInt(fansCountKey));
						userInfo.setFollowCount(getInt(followCountKey));
						userInfo.setLiveVideoQuality(getInt(liveVideoQualityKey));
						
						//set mysType and mysExpireTime
						if(json.has(mysTypeKey)) {
							userInfo.setMysType(getInt(mysTypeKey));
						}
						if(json.has(mysExpireTimeKey)) {
							long time = getLong(mysExpireTimeKey);
							// Stores the time left, not the expiry: the value minus the current
							// epoch milliseconds, so an expiry 60000 ms after now gives 60000 and
							// one already past gives a negative number.
							userInfo.setMysExpireTime(time - System.currentTimeMillis());
						}
						
						//set identifyPhone
						if(json.has(identifyPhoneKey)){
							userInfo.setIdentifyPhone(getString(identifyPhoneKey));
						}

						if(json.has(identityStatusKey)){
							userInfo.setIdentityStatus(getInt(identityStatusKey));
						}

						// Read without a has check, unlike mysType and identityStatus just above.
						int loginSwitch = getInt(loginSmsSwitchKey);
						userInfo.setLoginSmsSwitch(loginSwitch);
						
						// The own profile always writes phoneNum to SettingCache; another profile
						// does so only when it carries phoneNum and its userId equals the cached
						// logged-in id.
						if(isSelfProfile || (json.has(phoneNumKey) && SettingCache.getInstance().getUserId() == userInfo.getUserId())){
							// The phone number goes to the global settings, not to userInfo; the own profile's clears a previous user's.
							SettingCache.getInstance().setPhoneNum(getString(phoneNumKey));
						}

						// getUserFollowedIdsResult is a separate result embedded as JSON text with
						// its own TagCode; only code 0 copies followedIds, kept as the raw string.
						// Absent, non-numeric or non-zero codes only log a warning and parsing
						// goes on.
						String getIdsRcString = getString("getUserFollowedIdsResult");

						if (getIdsRcString != null && !getIdsRcString.equalsIgnoreCase("")) {
							Logger.info(logTag, "followIdsString->" + getIdsRcString);
							JSONObject followedIdsString = new JSONObject(getIdsRcString);
							if (followedIdsString.has(
									"TagCode")) {
								int getIdsRc;
								String getIdsRcTag = followedIdsString.getString("TagCode");
								try{
								// A non-numeric inner TagCode is mapped to -1 here, so it lands in
								// the warning branch instead of the outer catch.
								getIdsRc = Integer.parseInt(getIdsRcTag);
								}catch(NumberFormatException ex) {
									getIdsRc = -1;
									ex.printStackTrace();
								}
								if (getIdsRc == 0) {

									if (followedIdsString.has(followedIdsKey)) {
										String followIdsStr = followedIdsString.getString(followedIdsKey);
										Logger.info(logTag, "followIdsStr->" + followIdsStr);										
										userInfo.setFollowedIds(followIdsStr);
									}

								} else {
									Logger.warn(logTag, "getIdsRcString->" + getIdsRcTag);
								}

							} else {
								Logger.warn(logTag," no TagCode in "+ followedIdsString.toString());
							}
						} else {
							Logger.warn(logTag,"no key getUserFollowedIdsResult");
						}						
						
						

						// 获取照片列表
						String photoListString = getString("getPhotoListResult");
						if (photoListString != null && !photoListString.equalsIgnoreCase("")) {
							JSONObject photoString = new JSONObject(photoListString);
							if (photoString.has(
									"TagCode")) {
								String photoRcString = photoString.getString("TagCode");
								// This parseInt has no local catch: a non-numeric photo TagCode
								// throws NumberFormatException to the outer catch and the whole
								// parse returns -1.
								if (Integer.parseInt(photoRcString) == 0) {
									if (photoString.has(photoListKey)) {
										String photoListStr = photoString.getString(photoListKey);
										if (photoListStr != null) {
											Logger.info(logTag, "photoListString->" + photoListStr);
											// JsonParser builds the list from the raw photoList
											// text; the size log that follows calls size on what
											// it returns.
											userInfo.setPhotoList(JsonParser.parsePhotoList(photoListStr));
											Logger.info(logTag,"get getPhotos size->" + userInfo.getPhotoList().size());
										}

									} else {
										Logger.warn(logTag,"no key->photoList");
									}
								} else {
									Logger.warn(logTag,"get photo rc ->" + photoRcString);
								}

							} else {
								Logger.warn(logTag,"photo no rc");
							}
						} else {
							Logger.warn(logTag,"getPhotoListResult null");
						}

						if (json.has(propsKey)) {
							int propId = 0;

							String props = json.getString(propsKey);
							if (props != null && !props.equalsIgnoreCase("")) {
								JSONArray jsonList = new JSONArray(props);
								// propId ends as 100004 if any entry has it, else as the last
								// entry's id, or 0 for an empty array; ids 5, 100004, 7 give
								// 100004, ids 5, 7 give 7. Each entry must be a JSON object with
								// an int propId, or the cast or getInt throws and the parse
								// returns -1.
								for (int i = 0; i < jsonList.length(); i++) {

									JSONObject prop = (JSONObject) jsonList.get(i);

									propId = prop.getInt(propIdKey);
									// find the prop
									if (propId == 100004) {
										break;
									}

								}
								// Set only when props is a non-empty string, so an absent or empty
								// props leaves the previous propId.
								userInfo.setPropId(propId);
							}
						}

						// user medal List
						ArrayList<UserMedal> medalList = null;
						ArrayList<UserMedal>  noWearMedalList = null;
						
						// userMedal and userMedalList are merged into one list, userMedal entries
						// first; userInfo's medal list is replaced only when at least one of the
						// two keys is present.
						if(json.has(userMedalKey)){
							String medals = json.getString(userMedalKey);
							if (medals != null) {
								medalList = JsonParser.parseMedalList(medals);
							}
						}
						if(json.has(userMedalListKey)){
							String medals = json.getString(userMedalListKey);
							if (medalList == null) {
								medalList = JsonParser.parseMedalList(medals);
							} else {
								medalList.addAll(JsonParser.parseMedalList(medals));
							}
						}
						
						if (medalList != null) 
							userInfo.setUserMedalList(medalList);
						
						// Parsed with parseActiveMedals rather than parseMedalList, and set only
						// when the key is present.
						if(json.has(noWearMedalListKey)) {
							String medals = json.getString(noWearMedalListKey);
							if (medals != null) {
								noWearMedalList = JsonParser.parseActiveMedals(medals);
							}
						}
						
						if(noWearMedalList != null) {
							userInfo.setNoWearMedalList(noWearMedalList);
						}
						// 最近上麦用户的信息
						if(json.has("lastHandUser")) {
							JSONObject jsonObject = json.optJSONObject("lastHandUser");
							userInfo.lastHandUser = new BasicUserInfo();
							userInfo.lastHandUser.setNickname(jsonObject.optString(nicknameKey));
							userInfo.lastHandUser.setGender(jsonObject.optInt(genderKey));
							userInfo.lastHandUser.setPortrait(jsonObject.optString(portraitKey));
							userInfo.lastHandUser.setUserId(jsonObject.optLong(userIdKey));
						}
				}
				}
					
				
			} catch (Exception e) {
				// Any failure, even after TagCode 0, returns -1, but fields already copied into
				// userInfo and SettingCache stay set, so a -1 result can come with a partly filled
				// profile.
				tag = -1;
				e.printStackTrace();
				
			}
		return tag;
	}
	
	public void reset(){
		// After this userInfo is null, so a later parse with TagCode 0 on the same instance throws
		// at its first setter and returns -1.
		userInfo=null;
		json=null;
	}
	
    /**
     * Returns the string under key, or "" when the key is absent or reading it throws; the
     * exception is swallowed.
     */
    protected String optString(JSONObject j,String key) {
    	String value="";
    	   try{
    		   if(j.has(key)){
    			   value=j.getString(key);
    		   }
    	   }catch(Exception e){
    		   
    	   }
    	   return value;
    }

    /**
     * Same pattern for ints: 0 when absent or not convertible, so a real 0 and a missing key look
     * alike.
     */
    protected int optInt(JSONObject j,String key) {
     	int value=0;
     	   try{
     		   if(j.has(key)){
     			   value=j.getInt(key);
     		   }
     	   }catch(Exception e){
     		   
     	   }
     	   return value;
     }

    /**
     * Long version of the same pattern, 0 when absent or not convertible; used for publishedTime
     * and topicId.
     */
    protected long optLong(JSONObject j,String key) {
     	long value=0l;
     	   try{
     		   if(j.has(key)){
     			   value=j.getLong(key);
     		   }
     	   }catch(Exception e){
     		   
     	   }
     	   return value;
     }

}
