/*
 * Holder of wish orders, each a WishGoodsDetailsBean, exposed only through getWishOrders.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class WishGoodsOrderBean implements Serializable {

	private List<WishGoodsDetailsBean> wishOrders;

	public List<WishGoodsDetailsBean> getWishOrders() {
		return wishOrders;
	}
}
