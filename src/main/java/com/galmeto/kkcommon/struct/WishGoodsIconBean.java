/*
 * Icon of a wish goods item; its only field, phone, has only a getter.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class WishGoodsIconBean implements Serializable {

	private String phone;

	public String getPhone() {
		return phone;
	}
}
