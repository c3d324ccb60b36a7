/*
 * A wish goods list with its nickname and maxWishGoodsCount. The fields are private with getters
 * only, so nothing in this class sets them.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class WishGoodsBean implements Serializable {

	private List<WishGoodsDetailsBean> cwishGoodsList;
	private int maxWishGoodsCount;
	private String nickname;

	public List<WishGoodsDetailsBean> getCwishGoodsList() {
		return cwishGoodsList;
	}

	public int getMaxWishGoodsCount() {
		return maxWishGoodsCount;
	}

	public String getNickname() {
		return nickname;
	}
}
