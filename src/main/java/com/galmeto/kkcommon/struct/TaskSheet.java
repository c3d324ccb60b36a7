package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TaskSheet implements Serializable {

	public String content;
	public String iconUrl;
	public long id;
	public String largeImageUrl;
	public long ownerId;
	public int readState;
	public long time;
	public String title;
}
