package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ListItem implements Serializable {

	public String content;
	public int fileId;
	public String fileUrl;
	public int photoId;
	public String photoLarge;
	public String photoPath;
	public String photoSmall;
	public String thumbUrl;
}
