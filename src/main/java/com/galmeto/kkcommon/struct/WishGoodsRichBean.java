/*
 * Holder of an untyped list, wishGoodsRichList, exposed only through a getter.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class WishGoodsRichBean implements Serializable {

	private List<Object> wishGoodsRichList;

	public List<Object> getWishGoodsRichList() {
		return wishGoodsRichList;
	}
}
