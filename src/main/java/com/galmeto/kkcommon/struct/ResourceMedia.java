/*
 * One image or video of a resource; isVideo tells which. The image address comes in several sizes,
 * one field per size.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResourceMedia implements Serializable {

	public String imageUrl;
	public int checkState;
	public boolean isVideo;
	public String videoUrl;
	public int videoDuration;
	public int videoFrom;
	public int width;
	public int height;
	public String imageUrl400;
	public String imageUrl1280;
	public String imageUrl720;
	public String imageUrl640;
}
