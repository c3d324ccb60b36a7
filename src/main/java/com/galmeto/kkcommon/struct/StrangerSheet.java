package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class StrangerSheet implements Serializable {

	public long ownerId;
	public int gender;
	public long userId;
	public String title;
	public String iconUrl;
	public String content;
	public long time;
	public int readState;
	public long id;
}
