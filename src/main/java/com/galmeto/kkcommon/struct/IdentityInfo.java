package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class IdentityInfo implements Serializable {

	public long carId;
	public String carLastDay;
	public String carName;
	public String identity;
	public String portrait;
	public long propId;
	public String propLastDay;
	public long showMoney;
	public String title;
}
