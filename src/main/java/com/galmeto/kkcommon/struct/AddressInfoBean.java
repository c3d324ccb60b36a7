/*
 * Holds one delivery address: an int id plus the consignee's mobile and name and the detail text.
 * The id can only be read, while the three strings have setters. A caller can therefore edit the
 * contact and address text but not which address record the object stands for.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class AddressInfoBean implements Serializable {

	private int addressId;
	private String consigneeMobile;
	private String consigneeName;
	private String detailAddress;

	public int getAddressId() {
		return addressId;
	}

	public String getConsigneeMobile() {
		return consigneeMobile;
	}

	public void setConsigneeMobile(String consigneeMobile) {
		this.consigneeMobile = consigneeMobile;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
}
