package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class Resource extends BaseResource implements Serializable {

	public long id;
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
	public String name;
	public String value;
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
