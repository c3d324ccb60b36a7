package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedPacketInfo implements Serializable {

	public long amount;
	public String avatarUrl;
	public int count;
	public long delayTime;
	public long dtime;
	public int gender;
	public long giveTime;
	public String id;
	public long money;
	public long moneyCount;
	public String nickName;
	public String portrait128;
	public String portrait1280;
	public String portrait256;
	public String portrait48;
	public String portraitOriginal;
	public long receivedAmount;
	public ArrayList<RedPacketReceiver> receivers;
	public int redCount;
	public String redPaperId;
	public String sendId;
	public long sendTime;
	public long senderId;
	public Object[] senderName;
	public String senderNickname;
	public String senderPortrait;
	public List<Object> senderPropList;
	public int senderRichLevel;
	public long senderUserId;
	public int state;
	public int status;
	public long totalAmount;
	public String totalCount;
	public long userId;
	public String userName;
}
