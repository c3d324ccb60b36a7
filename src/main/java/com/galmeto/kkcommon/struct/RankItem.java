package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class RankItem implements Serializable {

	public int actorLevel;
	public int actorTag;
	public long amount;
	public String avatarUrl;
	public int bLevel;
	public String backIcon;
	public long badgeId;
	public String channelTag;
	public String city;
	public long contribution;
	public String coverUrl;
	public String enterFrom;
	public int fansCount;
	public int gender;
	public String gif;
	public String gifFrame;
	public int icon;
	public int iconType;
	public int idType;
	public int isLight;
	public boolean isOpenGuardCar;
	public int isRookie;
	public int isWeekly;
	public Object largePoster;
	public long lastPlayTime;
	public long liveEndTime;
	public long liveStartTime;
	public int liveStatus;
	public int liveType;
	public int maxCount;
	public String modeLabelPath;
	public long money;
	public String name;
	public int newIdType;
	public String nickName;
	public String nickname;
	public int onlineCount;
	public int onlineStatus;
	public String params;
	public long playTime;
	public String portrait;
	public String portrait48;
	public String portraitUrl;
	public String poster;
	public String posterLarge;
	public String posterPath1280;
	public String posterPath272;
	public String posterSmall;
	public String posterUrl;
	public int rankLevel;
	public int richLevel;
	public long roomId;
	public int roomMode;
	public int roomSource;
	public String roomTheme;
	public int roomType;
	public int screenType;
	public int sex;
	public int sideLabelColor;
	public String sideLabelContent;
	public String signature;
	public long userId;
	public int validId;
	private ArrayList<UserMedal> medals;
	private ArrayList<UserMedal> userMedalList;

	public ArrayList<UserMedal> getMedals() {
		return medals;
	}

	public void setUserMedalList(ArrayList<UserMedal> userMedalList) {
		this.userMedalList = userMedalList;
	}
}
