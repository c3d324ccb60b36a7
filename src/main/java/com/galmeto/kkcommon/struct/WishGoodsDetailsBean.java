/*
 * One wished item: the actor id, goods id, name, price and icon, plus wishCount, goodsCount and
 * userWishGoodsId. It appears both in WishGoodsBean's list and in WishGoodsOrderBean's orders.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class WishGoodsDetailsBean implements Serializable {

	private long actorId;
	private int goodsCount;
	private String nickname;
	private int userWishGoodsId;
	private int wishCount;
	private WishGoodsIconBean wishGoodsIcon;
	private long wishGoodsId;
	private String wishGoodsName;
	private int wishGoodsPrice;

	public long getActorId() {
		return actorId;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * nickname is the only field with a setter, so it alone can be changed through this class once
	 * the object exists.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getUserWishGoodsId() {
		return userWishGoodsId;
	}

	public int getWishCount() {
		return wishCount;
	}

	public WishGoodsIconBean getWishGoodsIcon() {
		return wishGoodsIcon;
	}

	public long getWishGoodsId() {
		return wishGoodsId;
	}

	public String getWishGoodsName() {
		return wishGoodsName;
	}

	public int getWishGoodsPrice() {
		return wishGoodsPrice;
	}
}
