/*
 * Holds a user's profile: id, nickname, portrait paths, gender, level, coins, VIP flag, room info
 * and two medal lists, all behind accessors. Some accessors are aliases over one field.
 * getNickName and getNickname, and their setters, all share nickName, and setSex writes gender
 * just as setGender does. copy clones the object, and reset returns the listed scalar and string
 * fields to their default values.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicUserInfo implements Serializable, Cloneable {

	private String avatarUrl;
	private int userType;
	private int cityId;
	private int coins;
	private String followIds;
	private int gender;
	private String hometown;
	private String introduce;
	private long lastLogin;
	private int level;
	private List<UserMedal> medalList;
	private ArrayList<UserMedal> medals;
	private String nickName;
	private String portrait;
	private String portraitUrl;
	private int roomCount;
	private String roomName;
	private long userId;
	private boolean vip;

	/** A shallow copy of the same class. */
	public BasicUserInfo copy() {
		// Cloneable is implemented, so Object.clone does not throw here. The catch only turns the
		// checked exception into an unchecked one. Because the copy is shallow, the original and
		// the copy share the same medalList and medals objects, and a change to either list shows
		// in both.
		try {
			return (BasicUserInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getUserType() {
		return userType;
	}

	/** Back to an empty user. */
	public void reset() {
		// Strings go to null, numbers to zero and vip to false, the same values a newly built
		// instance starts with.
		avatarUrl = null;
		cityId = 0;
		coins = 0;
		followIds = null;
		gender = 0;
		hometown = null;
		introduce = null;
		lastLogin = 0;
		level = 0;
		nickName = null;
		portrait = null;
		portraitUrl = null;
		roomCount = 0;
		roomName = null;
		userId = 0;
		vip = false;
		userType = 0;
	}

	public void setBadge(String arg0) {
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getCityId() {
		return cityId;
	}

	public int getCoins() {
		return coins;
	}

	public void setFollowIds(String followIds) {
		this.followIds = followIds;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getHometown() {
		return hometown;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}

	public int getLevel() {
		return level;
	}

	public List<UserMedal> getMedalList() {
		return medalList;
	}

	public ArrayList<UserMedal> getMedals() {
		return medals;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Reads the same nickName field as getNickName, so both spellings always agree.
	 */
	public String getNickname() {
		return nickName;
	}

	public void setNickname(String nickName) {
		// Delegates to setNickName, so any logic added there applies to both spellings.
		setNickName(nickName);
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public String getRoomName() {
		return roomName;
	}

	/**
	 * Writes the gender field, with the same effect as setGender.
	 */
	public void setSex(int sex) {
		this.gender = sex;
	}

	public int getStatus() {
		return gender;
	}

	public void setStatus(int status) {
		this.gender = status;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}
}
