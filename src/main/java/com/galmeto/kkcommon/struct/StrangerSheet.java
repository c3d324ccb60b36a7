package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class StrangerSheet implements Serializable {

	public String content;
	public int gender;
	public String iconUrl;
	public long id;
	public long ownerId;
	public int readState;
	public long time;
	public String title;
	public long userId;
}
