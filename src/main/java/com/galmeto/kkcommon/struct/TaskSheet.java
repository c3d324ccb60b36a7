package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TaskSheet implements Serializable {

	public long ownerId;
	public String title;
	public String iconUrl;
	public String largeImageUrl;
	public String content;
	public long time;
	public int readState;
	public long id;
}
