/*
 * A Serializable holder for a single address id, exposed only through a getter.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class AddressBean implements Serializable {

	private long addressId;

	public long getAddressId() {
		return addressId;
	}
}
