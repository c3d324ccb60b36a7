/*
 * Describes one game entry. Its public fields hold id, code, names, URLs, icons, help links,
 * state, type and layout sizes. Its private fields hold the description, download URL, online
 * count, package name, recommend type, room source, start name and support version, and these have
 * setters only. setName, setIcon and setType write fields that are also public, so the setter and
 * direct assignment have the same effect. setName writes name only, and gameName is a separate
 * field.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GameInfo implements Serializable {

	public long id;
	public int gameCode;
	public String name;
	public String url;
	public int state;
	public String iconUrl;
	public String icon;
	public int type;
	public String helpIcon;
	public String helpUrl;
	public String helpTitle;
	public int cardWidth;
	public String gameName;
	public float height;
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
