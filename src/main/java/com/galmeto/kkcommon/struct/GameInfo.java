package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GameInfo implements Serializable {

	public int cardWidth;
	public int gameCode;
	public String gameName;
	public float height;
	public String helpIcon;
	public String helpTitle;
	public String helpUrl;
	public String icon;
	public String iconUrl;
	public long id;
	public String name;
	public int state;
	public int type;
	public String url;
	private String description;
	private String downloadUrl;
	private int onlineCount;
	private String packageName;
	private int recommendType;
	private int roomSource;
	private String startName;
	private int supportVersion;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}

	public void setRoomSource(int roomSource) {
		this.roomSource = roomSource;
	}

	public void setStartName(String startName) {
		this.startName = startName;
	}

	public void setSupportVersion(int supportVersion) {
		this.supportVersion = supportVersion;
	}

	public void setType(int type) {
		this.type = type;
	}
}
