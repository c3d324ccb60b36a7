/*
 * Serializable medal record with private fields behind setters and a few getters, plus findByLevel
 * for picking one medal from a list. It has two level fields: level, read by getLevel and used by
 * findByLevel, and medalLevel, with its own accessors. Setting one leaves the other unchanged.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class UserMedal implements Serializable {
	
	private long id;
	private String name;
	private int level;
	private int position;
	private int rank;
	private long time;
	private String icon;
	private String imageUrl;
	private String tip;
	private int status, color, sortOrder, duration;
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getIcon() {
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	/**
	 * Linear scan that returns the first medal whose getLevel equals level; a null list or no
	 * match gives null. For example, levels 2, 5, 5 searched for 5 return the second entry. A null
	 * element in the list throws NullPointerException.
	 */
	public static UserMedal findByLevel(ArrayList<UserMedal> medals, int level) {
		if (medals == null) {
			return null;
		}

		for (int i = 0; i < medals.size(); i++) {
			if (medals.get(i).getLevel() == level) {
				return medals.get(i);
			}
		}

		return null;
	}
	
	

	private int bright;

	private int familyId;

	private String iconUrl;

	private int isTop;

	private String largeIcon;

	private long leftTime;

	private int lightState;

	private String medalDesc;

	private long medalId;

	private int medalLevel;

	private int medalRefId;

	private String medalTitle;

	private int medalType;

	private String smallIcon;

	private int type;

	public void setBright(int bright) {
		this.bright = bright;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	/**
	 * Reads iconUrl, a field separate from the icon field used by getIcon and setIcon; this class
	 * has no setter for iconUrl.
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public void setLargeIcon(String largeIcon) {
		this.largeIcon = largeIcon;
	}

	public void setLeftTime(long leftTime) {
		this.leftTime = leftTime;
	}

	public void setLightState(int lightState) {
		this.lightState = lightState;
	}

	public void setMedalDesc(String medalDesc) {
		this.medalDesc = medalDesc;
	}

	public void setMedalId(long medalId) {
		this.medalId = medalId;
	}

	public int getMedalLevel() {
		return medalLevel;
	}

	public void setMedalLevel(int medalLevel) {
		this.medalLevel = medalLevel;
	}

	public void setMedalRefId(int medalRefId) {
		this.medalRefId = medalRefId;
	}

	public void setMedalTitle(String medalTitle) {
		this.medalTitle = medalTitle;
	}

	public int getMedalType() {
		return medalType;
	}

	public void setMedalType(int medalType) {
		this.medalType = medalType;
	}

	public void setSmallIcon(String smallIcon) {
		this.smallIcon = smallIcon;
	}

	/**
	 * Reads type, which has no setter in this class and is distinct from medalType.
	 */
	public int getType() {
		return type;
	}
}
