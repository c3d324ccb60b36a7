/*
 * User profile extending BasicUserInfo, with public state flags and private profile fields behind
 * accessors. The constructors chain: each three-argument form first runs the (userId, nickName)
 * one, then adds a portrait address or a gender. copy and toBasicUserInfo route through the base
 * class. reset clears a fixed subset of this class's fields after the base reset. getStatus and
 * setStatus have no status field of their own; they read and write gender.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo extends BasicUserInfo implements Serializable {

	public int actorLevel;
	public int audioState;
	public List<Object> badgeList;
	public int displayFlag;
	public String extraInfo;
	public int extraState;
	public long fromId;
	public int guardLevel;
	public int identity;
	public int identityType;
	public int inviteState;
	public String liveExtra;
	public int liveState;
	public int liveStatus;
	public int roleFlag;
	public int roleType;
	public int roomAdmin;
	public int roomLevel;
	public int roomSource;
	public boolean selected;
	public int sendType;
	public boolean sent;
	public int starLevel;
	public int state;
	public String tagInfo;
	public boolean targetLocked;
	public ArrayList<Integer> tops;
	public boolean userSelected;
	public int userType;
	public int wealthLevel;
	/**
	 * accessLevel, enterFrom, roleId, userFlag and userName have getters but no setters here;
	 * nothing in this class writes them, so they read 0 or null unless filled by deserialization
	 * or reflection.
	 */
	private int accessLevel;
	private int actorTag;
	private String avatarUrl;
	/**
	 * BLevel, largePortraitUrl, propFlags, specialCode, studioId, typeId and userMedals are only
	 * written here; no getter in this class returns them.
	 */
	private int BLevel;
	private String enterFrom;
	private int gender;
	/**
	 * hidden, potential, sponsor and stealth likewise have only getters, so in this class they
	 * stay false unless filled from outside it.
	 */
	private boolean hidden;
	private String largePortraitUrl;
	private int level;
	/**
	 * Three separate medal lists: medalList and medals each have a getter and a setter, while
	 * userMedals is only set; nothing copies between them.
	 */
	private ArrayList<UserMedal> medalList;
	private ArrayList<UserMedal> medals;
	/**
	 * mys and mystery are two independent flags with their own accessor pairs; setting one does
	 * not change the other.
	 */
	private boolean mys;
	private boolean mystery;
	private String nickName;
	private int nobleLevel;
	private String portrait;
	private String portraitUrl;
	private boolean potential;
	private int propFlags;
	private int richLevel;
	private int roleId;
	private int screenType;
	private int sex;
	private int specialCode;
	private boolean sponsor;
	private boolean stealth;
	private long studioId;
	private int typeId;
	private int userFlag;
	private long userId;
	private ArrayList<UserMedal> userMedals;
	private String userName;
	private int vipLevel;

	/**
	 * Leaves all fields at their defaults: 0, false or null.
	 */
	public UserInfo() {
	}

	public UserInfo(long userId, String nickName) {
		// Goes through the setters rather than the fields, so subclass overrides of setUserId or
		// setNickName run during construction.
		setUserId(userId);
		setNickName(nickName);
	}

	public UserInfo(long userId, String nickName, String portraitUrl) {
		this(userId, nickName);
		setPortraitUrl(portraitUrl);
		// One address fills both portraitUrl and avatarUrl. avatarUrl is also assigned directly on
		// the next line, so even an overriding setAvatarUrl leaves the field holding portraitUrl.
		setAvatarUrl(portraitUrl);
		this.avatarUrl = portraitUrl;
	}

	public UserInfo(long userId, String nickName, int gender) {
		this(userId, nickName);
		// Written to the field directly, not through setGender, so an override of setGender is not
		// called here.
		this.gender = gender;
	}

	public UserInfo copy() {
		// Casts what the base copy returns, which succeeds only if the base copy yields a UserInfo
		// for a UserInfo; otherwise the cast throws ClassCastException.
		return (UserInfo) super.copy();
	}

	public BasicUserInfo toBasicUserInfo() {
		// Returns this object itself, widened to the base type, not a copy.
		return this;
	}

	public void reset() {
		// The base reset clears its own fields of these names, not the ones declared here.
		super.reset();
		// Only eight fields are cleared here: avatarUrl, gender, level, nickName, portrait,
		// portraitUrl, userId and userType. Medals, the other levels and the public flags keep
		// their values.
		avatarUrl = null;
		gender = 0;
		level = 0;
		nickName = null;
		portrait = null;
		portraitUrl = null;
		userId = 0;
		userType = 0;
	}

	public int getAccessLevel() {
		return accessLevel;
	}

	public int getActorLevel() {
		return actorLevel;
	}

	public void setActorLevel(int actorLevel) {
		this.actorLevel = actorLevel;
	}

	public int getActorTag() {
		return actorTag;
	}

	public void setActorTag(int actorTag) {
		this.actorTag = actorTag;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setBLevel(int BLevel) {
		this.BLevel = BLevel;
	}

	public String getEnterFrom() {
		return enterFrom;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setLargePortraitUrl(String largePortraitUrl) {
		this.largePortraitUrl = largePortraitUrl;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ArrayList<UserMedal> getMedalList() {
		return medalList;
	}

	public void setMedalList(ArrayList<UserMedal> medalList) {
		this.medalList = medalList;
	}

	public ArrayList<UserMedal> getMedals() {
		return medals;
	}

	public void setMedals(ArrayList<UserMedal> medals) {
		this.medals = medals;
	}

	public boolean isMys() {
		return mys;
	}

	public void setMys(boolean mys) {
		this.mys = mys;
	}

	public boolean isMystery() {
		return mystery;
	}

	public void setMystery(boolean mystery) {
		this.mystery = mystery;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickname() {
		return nickName;
	}

	public int getNobleLevel() {
		return nobleLevel;
	}

	public void setNobleLevel(int nobleLevel) {
		this.nobleLevel = nobleLevel;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public boolean isPotential() {
		return potential;
	}

	public void setPropFlags(int propFlags) {
		this.propFlags = propFlags;
	}

	public int getRichLevel() {
		return richLevel;
	}

	public void setRichLevel(int richLevel) {
		this.richLevel = richLevel;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoomAdmin(int roomAdmin) {
		this.roomAdmin = roomAdmin;
	}

	public void setRoomSource(int roomSource) {
		this.roomSource = roomSource;
	}

	public void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSpecialCode(int specialCode) {
		this.specialCode = specialCode;
	}

	public boolean isSponsor() {
		return sponsor;
	}

	/**
	 * Status shares storage with gender: after setStatus(2), getGender returns 2, and setGender
	 * changes what getStatus returns.
	 */
	public int getStatus() {
		return gender;
	}

	public void setStatus(int status) {
		this.gender = status;
	}

	public boolean isStealth() {
		return stealth;
	}

	public void setStudioId(long studioId) {
		this.studioId = studioId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getUserFlag() {
		return userFlag;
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

	public String getUserName() {
		return userName;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
}
