package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class StarRankItem implements Serializable {

	public int actorLevel;
	public int diffCount;
	public int giftCount;
	public String giftIcon;
	public int giftId;
	public String giftName;
	public String giftPic;
	public int giftWorth;
	public int liveType;
	public String nickname;
	public int onlineCount;
	public String posterPath1280;
	public String posterPath256;
	public String posterPath400;
	public int receiveCount;
	public long roomId;
	public int roomSource;
	public int screenType;
	public long userId;
	public int weekRank;
}
