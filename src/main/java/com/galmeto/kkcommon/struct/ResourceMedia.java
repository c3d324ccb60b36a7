package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResourceMedia implements Serializable {

	public int checkState;
	public int height;
	public String imageUrl;
	public String imageUrl1280;
	public String imageUrl400;
	public String imageUrl640;
	public String imageUrl720;
	public boolean isVideo;
	public int videoDuration;
	public int videoFrom;
	public String videoUrl;
	public int width;
}
