package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TitledItem implements Serializable {

	public String content;
	public String iconUrl;
	public long id;
	public long ownerId;
	public int readState;
	public long time;
	public String title;
	public String title3;
}
