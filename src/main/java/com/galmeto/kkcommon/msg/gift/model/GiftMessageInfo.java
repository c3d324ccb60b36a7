/*
 * Builds the chat-line form of one received gift from a GiftMessageParser, filling every field in
 * the constructor and exposing them through getters and the two public fields.
 */
package com.galmeto.kkcommon.msg.gift.model;

import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserInfo;

/**
 * One gift sent in the room as its chat line shows it: giftCount is the gift whose icon is drawn,
 * count how many were sent.
 */
public class GiftMessageInfo {

	public int quantity;
	public int giftId;
	private int count;
	/**
	 * Holds the gift id, since the constructor copies giftId into it.
	 */
	private int giftCount;
	private String giftName;
	private int groupSize;
	private UserInfo receiver;
	private UserInfo sender;
	private long senderId;
	private String suffix;

	public GiftMessageInfo(GiftMessageParser gift) {
		sender = gift.getSender();
		receiver = gift.getReceiver();
		// The parser must supply a non-null sender, or this line throws a NullPointerException.
		senderId = sender.getUserId();
		giftId = gift.getGiftId();
		giftCount = giftId;
		count = gift.getGiftCount();
		quantity = count;
		groupSize = 1;
		// Falls back to the name GiftManager holds for giftId, then to an empty string when
		// neither source knows the gift.
		giftName = gift.getGiftName() != null ? gift.getGiftName()
				: GiftManager.getInstance().getGiftById(giftId) != null ? GiftManager.getInstance().getGiftById(giftId).getName() : "";
		suffix = gift.getUnit() != null ? gift.getUnit() : "";
	}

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
