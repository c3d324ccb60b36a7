/*
 * Serializable record of one family member, holding identity, display fields, role, position and
 * score. Its copy constructor takes a snapshot of another member.
 */
package com.galmeto.meshow.struct;

import java.io.Serializable;

public class FamilyMemberInfo implements Serializable {
	private long userId;
	private String nickname;
	private String avatar;
	private int level;	
	private int role;
	/**
	 * Public, unlike the other fields, and copied directly by FamilyDetail.setOwner.
	 */
	public int position;
	private int score;

	public FamilyMemberInfo() {

	}

	/**
	 * Copies all seven fields. A null source leaves an empty member with zero numbers and null
	 * strings.
	 */
	public FamilyMemberInfo(FamilyMemberInfo info) {
		if (info == null)
			return;

		this.userId = info.userId;
		this.nickname = info.nickname;
		this.avatar = info.avatar;
		this.level = info.level;
		this.position = info.position;
		this.role = info.role;
		this.score = info.score;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUserId() {
		return userId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
