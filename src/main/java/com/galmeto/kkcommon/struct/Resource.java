package com.galmeto.kkcommon.struct;

import java.io.Serializable;

/**
 * A configured resource (ConfigInfoParser): its id and name are BaseResource's; the file to fetch is extraUrl.
 */
public class Resource extends BaseResource implements Serializable {

	public int type;
	public String extraUrl;
	public int index;
	public String thumbnail;
	public String iconUrl;
	public long timestamp;
	public long version;
	public String name3;
	public String url;
	public int priority;
	public String md5;
	public String localPath;
	public String cachePath;
	public long fileSize;
	public String value;
	private String imageName;

	/** The download (zip) address the parser reads into extraUrl. */
	@Override
	public String getUrl() {
		return extraUrl;
	}

	/** Saved under the address's file name. */
	@Override
	public String getArchiveName() {
		return extraUrl == null ? null : extraUrl.substring(extraUrl.lastIndexOf('/') + 1);
	}

	public String getImageName() {
		return imageName;
	}
}
