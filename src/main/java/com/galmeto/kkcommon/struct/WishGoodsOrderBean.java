package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class WishGoodsOrderBean implements Serializable {

	private String wishOrders;

	public String getWishOrders() {
		return wishOrders;
	}
}
