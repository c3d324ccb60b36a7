/*
 * Holds an identity code with a portrait, a title and a show money amount, plus the id and
 * remaining days of a car and of a prop and the car's name.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class IdentityInfo implements Serializable {

	public int identity;
	public String portrait;
	public long carId;
	public String carName;
	public int carLastDay;
	public long showMoney;
	public long propId;
	public int propLastDay;
	public String title;
}
