/*
 * One star rank entry: the host's user and room ids, weekRank and diffCount, and the live-room
 * display fields. It also holds the gift counted, with its id, name, count, worth, picture and
 * icon.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class StarRankItem implements Serializable {

	public int receiveCount;
	public long userId;
	public long roomId;
	public int weekRank;
	public int diffCount;
	public String nickname;
	public int actorLevel;
	public String posterPath256;
	public String posterPath1280;
	public String posterPath400;
	public int onlineCount;
	public int liveType;
	public int roomSource;
	public int screenType;
	public int giftId;
	public String giftName;
	public int giftCount;
	public int giftWorth;
	public String giftPic;
	public String giftIcon;
}
