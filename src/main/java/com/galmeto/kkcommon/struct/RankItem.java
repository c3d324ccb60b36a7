/*
 * One entry of a ranked or room list, mostly public fields that are read and written directly.
 * Identity rests on userId alone: equals and hashCode ignore every other field. So two entries
 * with the same userId are interchangeable in hash sets and list lookups, whatever their room,
 * money or nickname.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class RankItem implements Serializable {

	public long userId;
	public long roomId;
	public long money;
	public String nickname;
	public int gender;
	public String avatarUrl;
	public int roomSource;
	public String posterSmall;
	public int richLevel;
	public String portrait;
	public int onlineCount;
	public String posterLarge;
	public int liveType;
	public int actorTag;
	public int screenType;
	public String name;
	public String channelTag;
	public int onlineStatus;
	public int actorLevel;
	public int maxCount;
	public long playTime;
	public String city;
	public int isRookie;
	public int isWeekly;
	public String sideLabelContent;
	public int roomMode;
	public int icon;
	public String poster;
	public String posterUrl;
	public String portraitUrl;
	public String coverUrl;
	public String params;
	public int liveStatus;
	public int fansCount;
	public int validId;
	public int idType;
	public int newIdType;
	public int isLight;
	public String backIcon;
	public int iconType;
	public String gif;
	public String gifFrame;
	public long contribution;
	public long liveStartTime;
	public long liveEndTime;
	public String signature;
	public int sideLabelColor;
	public String modeLabelPath;
	public long amount;
	public String portrait48;
	public String roomTheme;
	public int bLevel;
	public boolean isOpenGuardCar;
	public String largePoster;
	public String enterFrom;
	public String posterPath272;
	public String posterPath1280;
	public int sex;
	public int roomType;
	public long lastPlayTime;
	public int rankLevel;
	public long badgeId;
	/**
	 * Two separate medal lists: getMedals reads medals, while setUserMedalList writes only
	 * userMedalList, and nothing here copies one into the other.
	 */
	private ArrayList<UserMedal> medals;
	private ArrayList<UserMedal> userMedalList;

	public ArrayList<UserMedal> getMedals() {
		return medals;
	}

	public void setUserMedalList(ArrayList<UserMedal> userMedalList) {
		this.userMedalList = userMedalList;
	}

	/** The room list finds an entry by a probe that holds only userId, so entries with one userId are the same. */
	@Override
	public boolean equals(Object o) {
		return o instanceof RankItem && ((RankItem) o).userId == userId;
	}

	/**
	 * Folds the 64-bit userId into 32 bits, matching equals; for example, userId 0x100000002 gives
	 * 0x100000003 after the shift and xor, which the int cast cuts to 3.
	 */
	@Override
	public int hashCode() {
		return (int) (userId ^ (userId >>> 32));
	}
}
