/*
 * Holds a family's profile, ranking counters, owner, member list and tags, all filled through
 * setters. Most setters store their argument as given, including the tags list. setDescription
 * flattens line breaks. setOwner and setMembers copy into objects this instance owns, so later
 * changes to the caller's owner object or list do not reach it.
 */
package com.galmeto.meshow.struct;

import com.galmeto.meshow.room.sns.httpparser.MedalPriceInfo;

import java.util.ArrayList;

public class FamilyDetail{
    private int familyId;
	private String familyName;
	private String notice;

    private String icon;
	private String background;
    private int memberCount;
    private int maxMembers;
    private int level;
	private int rank;
	private int status;
	private String description;
	private String creatorName;
    private FamilyMemberInfo owner;
	private ArrayList<FamilyMemberInfo> members;

	private int honor;
	private int prosperity;
	private int ranking;
	private int capacity;
	private String url;
	private int vipLevel;
	private int activity;
	private long createTime;

	private ArrayList<MedalPriceInfo> tags;

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setMaxMembers(int maxMembers) {
		this.maxMembers = maxMembers;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDescription(String s) {
        //去掉回车
		description = s.replaceAll("\n", " ");
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setOwner(FamilyMemberInfo owner) {
		// A null owner is ignored and the current one is kept.
		if (owner == null)
			return;

		// The first owner is copied into a new object. Later calls overwrite its user id,
		// nickname, avatar, level and position in place, and keep role and score from the first
		// copy.
		if (this.owner == null) {
            this.owner = new FamilyMemberInfo(owner);
        } else {
			this.owner.setUserId(owner.getUserId());
			this.owner.setNickname(owner.getNickname());
			this.owner.setAvatar(owner.getAvatar());
			this.owner.setLevel(owner.getLevel());
			this.owner.position = owner.position;
		}
	}

	public void setMembers(ArrayList<FamilyMemberInfo> members) {
		// A null list leaves the current members unchanged. Otherwise the members are replaced:
		// the same list object is kept and refilled with the caller's element references.
		if (members == null)
			return;

		if (this.members == null) {
            this.members = new ArrayList<FamilyMemberInfo>();
        } else {
			this.members.clear();
		}

		this.members.addAll(members);
	}


	public void setHonor(int honor) {
		this.honor = honor;
	}

	public void setProsperity(int prosperity) {
		this.prosperity = prosperity;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setActivity(int activity) {
		this.activity = activity;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTags(ArrayList<MedalPriceInfo> tags) {
		this.tags = tags;
	}
}
