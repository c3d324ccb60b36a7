/*
 * Room and host profile extending BasicUserInfo, mixing public fields with private fields behind
 * accessors. Many private fields have only a setter, such as actorTag, authType, city, earnTotal
 * and value. Others have only a getter: anchorId, avatarUrl, gameType, liveType, portrait, poster,
 * roomName, roomType and sex. Those getter-only fields read 0 or null unless something outside
 * this class writes them. The room id is not stored on its own: getRoomId goes through getUserId,
 * so setting userId also sets the room id.
 */
package com.galmeto.kkcommon.struct;

import com.galmeto.kkcommon.room.gift.Gift;
import java.io.Serializable;
import java.util.ArrayList;

public class RoomInfo extends BasicUserInfo implements Serializable {

	public int actorLevel;
	public String backIcon;
	public String extraDetail;
	public String extraInfo;
	public long familyId;
	public ArrayList<Gift> giftStars;
	public int iconType;
	public int idType;
	public int isLight;
	public String livePoster272;
	public String livePoster640;
	public int liveStatus;
	public int newIdType;
	public String posterPath128;
	public String posterPath272;
	public String posterPath640;
	/**
	 * Public, yet also reached through getRoomSource and setRoomSource; both work on this same
	 * field.
	 */
	public int roomSource;
	public int validId;
	public int welcomeFlag;
	/**
	 * Held on its own and not tied to userId or the room id; setting one leaves the others
	 * unchanged.
	 */
	private long actorId;
	private int actorTag;
	/**
	 * Has a getter but no setter here, so getAnchorId returns 0 unless something outside this
	 * class writes it.
	 */
	private long anchorId;
	private String authType;
	private String avatarUrl;
	private int BLevel;
	private int city;
	private String cityName;
	private long consumeTotal;
	private long earnTotal;
	private int fansCount;
	private int followCount;
	private int gameType;
	private int gender;
	private String largePortraitUrl;
	private int liveType;
	private String nickName;
	private String originalPortraitUrl;
	private String portrait;
	private String portrait1280Url;
	private String portrait128Url;
	private String portrait640Url;
	private String portraitUrl;
	private String poster;
	/**
	 * Set-only, like userMedals and value: setPropFlags writes it, but no getter in this class
	 * returns it.
	 */
	private int propFlags;
	private int richLevel;
	private int roomMode;
	private String roomName;
	private String roomTheme;
	private int roomType;
	private int screenType;
	private int sex;
	/**
	 * The field behind getUserId and setUserId, and through getUserId also behind getRoomId.
	 */
	private long userId;
	private ArrayList<UserMedal> userMedals;
	private int value;

	/**
	 * Returns this same object, not a copy, so changes made through the result change this room.
	 */
	public RoomInfo toRoomInfo() {
		return this;
	}

	public long getActorId() {
		return actorId;
	}

	public void setActorId(long actorId) {
		this.actorId = actorId;
	}

	public void setActorTag(int actorTag) {
		this.actorTag = actorTag;
	}

	public long getAnchorId() {
		return anchorId;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setBLevel(int BLevel) {
		this.BLevel = BLevel;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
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

	public int getGameType() {
		return gameType;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setLargePortraitUrl(String largePortraitUrl) {
		this.largePortraitUrl = largePortraitUrl;
	}

	public int getLiveType() {
		return liveType;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Same value as getNickName: both read nickName, and setNickName changes what both return.
	 */
	public String getNickname() {
		return nickName;
	}

	public String getOriginalPortraitUrl() {
		return originalPortraitUrl;
	}

	public void setOriginalPortraitUrl(String originalPortraitUrl) {
		this.originalPortraitUrl = originalPortraitUrl;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait1280Url(String portrait1280Url) {
		this.portrait1280Url = portrait1280Url;
	}

	public void setPortrait128Url(String portrait128Url) {
		this.portrait128Url = portrait128Url;
	}

	public void setPortrait640Url(String portrait640Url) {
		this.portrait640Url = portrait640Url;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public String getPoster() {
		return poster;
	}

	public void setPropFlags(int propFlags) {
		this.propFlags = propFlags;
	}

	public void setRichLevel(int richLevel) {
		this.richLevel = richLevel;
	}

	/** A room's id is its owner's user id. */
	public long getRoomId() {
		// Calls the getUserId method rather than reading the field, so a subclass that overrides
		// getUserId also changes the room id.
		return getUserId();
	}

	public int getRoomMode() {
		return roomMode;
	}

	public void setRoomMode(int roomMode) {
		this.roomMode = roomMode;
	}

	public String getRoomName() {
		return roomName;
	}

	public int getRoomSource() {
		return roomSource;
	}

	public void setRoomSource(int roomSource) {
		this.roomSource = roomSource;
	}

	public void setRoomTheme(String roomTheme) {
		this.roomTheme = roomTheme;
	}

	public int getRoomType() {
		return roomType;
	}

	public int getScreenType() {
		return screenType;
	}

	public void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	public int getSex() {
		return sex;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserMedals(ArrayList<UserMedal> userMedals) {
		this.userMedals = userMedals;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
