/*
 * Holds one user's profile on top of BasicUserInfo: many private fields with accessors, plus an
 * item list that the object owns and changes in place. setItems copies elements into that list,
 * removeItem and reset shrink or empty it, and getItems hands out the live list. The photo and
 * medal lists, in contrast, are stored by the reference passed in. Several getter and setter pairs
 * with similar names use separate fields, so check which field each accessor touches before
 * relying on a setter.
 */
package com.galmeto.kkcommon.struct;

import java.util.ArrayList;

/**
 * copy, clone and copyProfile all end in BasicUserInfo.copy. Setters and getters here mostly use the fields
 * suffixed with 2.
 */
public class UserProfile extends BasicUserInfo implements Cloneable {

	private String title2;
	private String name;
	/**
	 * userId backs both getUserId and getProfileId.
	 */
	private long userId, coins2, diamonds;
	private int point, rank;
	private int level2;
	private long beans, score, exp2;
	private int flag;
	private long joinTime, lastTime, endTime2;

	private int userType;
	/**
	 * Created here and never replaced, so setItems, removeItem and reset all work on this one
	 * list.
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();
	private long timestamp;
	private String token;

	
	/**
	 * Never throws here. It returns the same object copyProfile builds.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return copyProfile();
	}
	

	@Override
	public BasicUserInfo copy() {
		return copyProfile();
	}
	
	/**
	 * The cast requires BasicUserInfo.copy to return a UserProfile instance. Otherwise it throws
	 * ClassCastException.
	 */
	public UserProfile copyProfile() {
		return (UserProfile) super.copy();
	}
	
	public long getUserId() {
		return userId;
	}

	/**
	 * Returns userId, not the separate id field that getId reads.
	 */
	public long getProfileId() {
		return getUserId();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Returns this object itself rather than a copy, so changes made through the result change
	 * this profile.
	 */
	public UserProfile toUserProfile() {
		return this;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getCoins2() {
		return coins2;
	}

	public void setCoins(long coins) {
		this.coins2 = coins;
	}

	public long getDiamonds() {
		return diamonds;
	}

	public void setDiamonds(long diamonds) {
		this.diamonds = diamonds;
	}

	public long getBeans() {
		return beans;
	}

	public void setBeans(long beans) {
		this.beans = beans;
	}
	
	public long getScore() {
		return score;
	}

	public void setScore(long score) {
		this.score = score;
	}

	public long getExp() {
		return exp2;
	}

	public void setExp(long exp) {
		this.exp2 = exp;
	}
	
	public void setJoinTime(long joinTime) {
		this.joinTime = joinTime;
	}
	
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	
	public void setEndTime(long endTime) {
		this.endTime2 = endTime;
	}
	
	public void setLevel2(int level) {
		this.level2 = level;
	}

	/**
	 * Overrides the inherited accessor to read this class's own userType field.
	 */
	@Override
	public int getUserType() {
		return userType;
	}

	@Override
	public void setUserType(int userType) {
		this.userType = userType;
	}

	public ArrayList<ListItem> getItems() {
		// Returns the live list, so a caller that modifies it changes this profile.
		return items;
	}

	public void removeItem(ListItem item) {
		// ArrayList.remove(Object) drops the first element equal to item and does nothing when
		// none matches.
		items.remove(item);
	}

	public void setItems(ArrayList<ListItem> items) {
		// Clears first so that the call replaces rather than appends. A null argument leaves the
		// list empty, and the caller's list is copied element by element rather than kept.
		if (this.items != null) {
			this.items.clear();
		}
		if (items == null) {
			return;
		}
		this.items.addAll(items);
	}

	/**
	 * BasicUserInfo.reset runs first. The item list is then cleared in place, so a reference
	 * obtained from getItems also sees it empty.
	 */
	@Override
	public void reset() {
		super.reset();
		if (items != null) {
			items.clear();
		}
	}
	
	/**
	 * Stores the group string in the private name field, which has no getter in this class.
	 */
	@Override
	public void setBadge(String group) {
		this.name = group;
	}
	
	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public String getTitle() {
		return title2;
	}
	
	public void setTitle(String title2) {
		this.title2 = title2;
	}
	
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
	
	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Public field, read and written directly rather than through accessors.
	 */
	public int actorLevel;

	public com.galmeto.kkcommon.struct.BasicUserInfo lastHandUser;

	private String account;

	private long actorMax;

	private long actorMin;

	private int actorTag;

	private String backIcon;

	private String birthday;

	private int city;

	private int cityId;

	private int commentCount;

	private long consumeTotal;

	private long earnTotal;

	private int fansCount;

	private int followCount;

	private String followedIds;

	private int gender;

	private int iconType;

	/**
	 * Distinct from userId; only getId reads it, and this class has no setter for it.
	 */
	private long id;

	private int idType;

	private String identifyPhone;

	private int identifyState;

	private int identityStatus;

	private String imageUrl128;

	private String imageUrl272;

	private String introduce;

	private int isLight;

	private long liveEndTime;

	private long liveStartTime;

	private int liveType;

	private int liveVideoQuality;

	private int loginSmsSwitch;

	private int mediaType;

	private String mediaUrl;

	private long money;

	private long mysExpireTime;

	private int mysType;

	private int newIdType;

	private String newsContent;

	private int newsId;

	private long nextStartTime;

	private String nickName;


	/**
	 * Both medal lists have only setters in this class and hold the list reference passed in.
	 */
	private java.util.ArrayList<com.galmeto.kkcommon.struct.UserMedal> noWearMedalList;

	private int ownCity;

	private String password;

	private java.util.ArrayList<com.galmeto.kkcommon.struct.ListItem> photoList;

	private int picCount;

	private String portrait;

	private String portrait128;

	private String portrait1280;

	private String portraitUrl;

	private int propId;

	private long publishedTime;

	private String resourceUrl;

	private int rewardCount;

	private int richLevel;

	private long richMax;

	private long richMin;

	private int roomMode;

	private int roomSource;

	private String roomTheme;

	private int screenType;

	private int sex;

	private String signature;

	private String topic;

	private long topicId;

	private java.util.ArrayList<com.galmeto.kkcommon.struct.UserMedal> userMedalList;

	private int validId;

	private String verifiedPhone;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setActorMax(long actorMax) {
		this.actorMax = actorMax;
	}

	public void setActorMin(long actorMin) {
		this.actorMin = actorMin;
	}

	public void setActorTag(int actorTag) {
		this.actorTag = actorTag;
	}

	public void setBackIcon(String backIcon) {
		this.backIcon = backIcon;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	/**
	 * Reads cityId, which setCity does not write; setCity and getCity share the city field.
	 */
	public int getCityId() {
		return cityId;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setConsumeTotal(long consumeTotal) {
		this.consumeTotal = consumeTotal;
	}

	public void setEarnTotal(long earnTotal) {
		this.earnTotal = earnTotal;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public void setFollowedIds(String followedIds) {
		this.followedIds = followedIds;
	}

	public String getFollowedIds() {
		return followedIds;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public long getId() {
		return id;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public void setIdentifyPhone(String identifyPhone) {
		this.identifyPhone = identifyPhone;
	}

	/**
	 * Reads identifyState, whereas setIdentityStatus writes the separate identityStatus field.
	 */
	public int getIdentifyState() {
		return identifyState;
	}

	public void setIdentityStatus(int identityStatus) {
		this.identityStatus = identityStatus;
	}

	public void setImageUrl128(String imageUrl128) {
		this.imageUrl128 = imageUrl128;
	}

	public void setImageUrl272(String imageUrl272) {
		this.imageUrl272 = imageUrl272;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setIsLight(int isLight) {
		this.isLight = isLight;
	}

	public void setLiveEndTime(long liveEndTime) {
		this.liveEndTime = liveEndTime;
	}

	public void setLiveStartTime(long liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public void setLiveType(int liveType) {
		this.liveType = liveType;
	}

	public void setLiveVideoQuality(int liveVideoQuality) {
		this.liveVideoQuality = liveVideoQuality;
	}

	public void setLoginSmsSwitch(int loginSmsSwitch) {
		this.loginSmsSwitch = loginSmsSwitch;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setMysExpireTime(long mysExpireTime) {
		this.mysExpireTime = mysExpireTime;
	}

	public void setMysType(int mysType) {
		this.mysType = mysType;
	}

	public void setNewIdType(int newIdType) {
		this.newIdType = newIdType;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setNextStartTime(long nextStartTime) {
		this.nextStartTime = nextStartTime;
	}

	/**
	 * Both spellings read and write the one nickName field, so a value from either setter shows
	 * through either getter.
	 */
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickname() {
		return nickName;
	}

	public void setNickname(String nickname) {
		this.nickName = nickname;
	}

	public void setNoWearMedalList(java.util.ArrayList<com.galmeto.kkcommon.struct.UserMedal> noWearMedalList) {
		this.noWearMedalList = noWearMedalList;
	}

	public void setOwnCity(int ownCity) {
		this.ownCity = ownCity;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public java.util.ArrayList<com.galmeto.kkcommon.struct.ListItem> getPhotoList() {
		return photoList;
	}

	/**
	 * Keeps the caller's list reference, unlike setItems, so later changes to that list show up
	 * here.
	 */
	public void setPhotoList(java.util.ArrayList<com.galmeto.kkcommon.struct.ListItem> photoList) {
		this.photoList = photoList;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	/**
	 * Reads portrait, which setPortrait128 and setPortrait1280 do not write; each of those fills
	 * its own field.
	 */
	public String getPortrait() {
		return portrait;
	}

	public void setPortrait128(String portrait128) {
		this.portrait128 = portrait128;
	}

	public void setPortrait1280(String portrait1280) {
		this.portrait1280 = portrait1280;
	}

	/**
	 * portraitUrl has no setter in this class.
	 */
	public String getPortraitUrl() {
		return portraitUrl;
	}

	public int getPropId() {
		return propId;
	}

	public void setPropId(int propId) {
		this.propId = propId;
	}

	public void setPublishedTime(long publishedTime) {
		this.publishedTime = publishedTime;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}

	public void setRichLevel(int richLevel) {
		this.richLevel = richLevel;
	}

	public void setRichMax(long richMax) {
		this.richMax = richMax;
	}

	public void setRichMin(long richMin) {
		this.richMin = richMin;
	}

	public void setRoomMode(int roomMode) {
		this.roomMode = roomMode;
	}

	public void setRoomSource(int roomSource) {
		this.roomSource = roomSource;
	}

	public void setRoomTheme(String roomTheme) {
		this.roomTheme = roomTheme;
	}

	public void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	/**
	 * Reads sex, while setGender writes the separate gender field, so setGender does not change
	 * what this returns.
	 */
	public int getSex() {
		return sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public void setUserMedalList(java.util.ArrayList<com.galmeto.kkcommon.struct.UserMedal> userMedalList) {
		this.userMedalList = userMedalList;
	}

	public void setValidId(int validId) {
		this.validId = validId;
	}

	/**
	 * Reads verifiedPhone, while setIdentifyPhone writes identifyPhone, a different field.
	 */
	public String getVerifiedPhone() {
		return verifiedPhone;
	}
}
