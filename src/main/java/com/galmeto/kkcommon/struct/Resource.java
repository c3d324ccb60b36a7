package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class Resource extends BaseResource implements Serializable {

	public String cachePath;
	public String extraUrl;
	public long fileSize;
	public String iconUrl;
	public long id;
	public int index;
	public String localPath;
	public String md5;
	public String name;
	public String name3;
	public int priority;
	public String thumbnail;
	public long timestamp;
	public int type;
	public String url;
	public String value;
	public long version;
	private String archiveName;
	private String hashKey;
	private String imageName;

	public String getArchiveName() {
		return archiveName;
	}

	public String getHashKey() {
		return hashKey;
	}

	public String getImageName() {
		return imageName;
	}
}
