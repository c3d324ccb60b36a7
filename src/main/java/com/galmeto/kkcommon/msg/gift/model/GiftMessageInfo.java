package com.galmeto.kkcommon.msg.gift.model;

import com.galmeto.kkcommon.struct.UserInfo;

public class GiftMessageInfo {

	public int quantity;
	public int giftId;
	private int count;
	private int giftCount;
	private String giftName;
	private int groupSize;
	private UserInfo receiver;
	private UserInfo sender;
	private long senderId;
	private String suffix;

	public int getCount() {
		return count;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public String getGiftName() {
		return giftName;
	}

	public int getGroupSize() {
		return groupSize;
	}

	public UserInfo getReceiver() {
		return receiver;
	}

	public UserInfo getSender() {
		return sender;
	}

	public long getSenderId() {
		return senderId;
	}

	public String getSuffix() {
		return suffix;
	}
}
