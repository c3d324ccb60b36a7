/*
 * Serializable red packet record covering the sender, the receivers and the amounts, as public
 * fields with no logic. Several fields hold the same kind of data under different names: senderId,
 * senderUserId and userId; userName, nickName and senderNickname; amount, totalAmount and money.
 * The class ties none of them together.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedPacketInfo implements Serializable {

	public ArrayList<RedPacketReceiver> receivers;
	public long amount;
	public String userName;
	public long senderId;
	public int gender;
	public String avatarUrl;
	public String redPaperId;
	public String id;
	/**
	 * Typed only as Object, so readers must cast its elements, as with senderPropList.
	 */
	public Object[] senderName;
	/**
	 * A String, while count and redCount are ints.
	 */
	public String totalCount;
	public long totalAmount;
	public long sendTime;
	public int status;
	public String sendId;
	public long userId;
	public String nickName;
	public String portraitOriginal;
	public String portrait1280;
	public String portrait256;
	public String portrait128;
	public String portrait48;
	public int count;
	public int state;
	public long dtime;
	public long receivedAmount;
	public long money;
	public long senderUserId;
	public String senderNickname;
	public String senderPortrait;
	public int senderRichLevel;
	public List<Object> senderPropList;
	public long giveTime;
	public long moneyCount;
	public int redCount;
	public long delayTime;
}
