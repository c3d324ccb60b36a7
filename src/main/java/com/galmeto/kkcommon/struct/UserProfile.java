package com.galmeto.kkcommon.struct;

import java.util.ArrayList;

/**
 * copy, clone and copy2 all end in UserInfo2.copy. Setters and getters here mostly use the fields
 * suffixed with 2.
 */
public class UserProfile extends UserInfo2 implements Cloneable {

	private String title2;
	private String name;
	private long userId, coins2, diamonds;
	private int point, rank;
	private int level2;
	private long beans, score, exp2;
	private int flag;
	private long joinTime, lastTime, endTime2;

	private int userType;
	private ArrayList<ListItem> items = new ArrayList<ListItem>();
	private long timestamp;

	
	/**
	 * Never throws here. It returns the same object copy2 builds.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy2();
	}
	

	@Override
	public UserInfo2 copy() {
		return copy2();
	}
	
	/**
	 * The cast requires UserInfo2.copy to return a UserProfile instance. Otherwise it throws
	 * ClassCastException.
	 */
	public UserProfile copy2() {
		return (UserProfile) super.copy();
	}
	
	public long getUserId() {
		return userId;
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

	public void setExp2(long exp) {
		this.exp2 = exp;
	}
	
	public void setJoinTime(long joinTime) {
		this.joinTime = joinTime;
	}
	
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	
	public void setEndTime2(long endTime) {
		this.endTime2 = endTime;
	}
	
	public void setLevel2(int level) {
		this.level2 = level;
	}

	@Override
	public int getUserType() {
		return userType;
	}

	@Override
	public void setUserType(int userType) {
		this.userType = userType;
	}

	/**
	 * Returns the live list. removeItem and setItems change what callers already hold.
	 */
	public ArrayList<ListItem> getItems() {
		return items;
	}

	public void removeItem(ListItem item) {
		items.remove(item);
	}

	/**
	 * Clears first, then copies in, so null leaves the list empty. The argument must not be this
	 * profile's own list, since clearing would empty it before the copy.
	 */
	public void setItems(ArrayList<ListItem> items) {
		if (this.items != null) {
			this.items.clear();
		}
		if (items == null) {
			return;
		}
		this.items.addAll(items);
	}

	@Override
	public void reset() {
		// Items are cleared after the base reset.
		super.reset();
		if (items != null) {
			items.clear();
		}
	}
	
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
	
	public void setTitle2(String title2) {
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
}
