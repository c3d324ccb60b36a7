package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class NamedItem implements Serializable {

	public long ownerId;
	public String title;
	public String iconUrl;
	public String content;
	public long time;
	public int readState;
	public long id;
	public String name2;
}
