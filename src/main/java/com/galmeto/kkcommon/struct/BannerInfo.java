package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class BannerInfo implements Serializable {

	public int activityId;
	public String activityUrl;
	public String bannerPath;
	public long id;
	public String imageUrl;
	public int isFirstCharge;
	public String link;
	public String linkUrl;
	public String name;
	public String title;
	public String topUrl;
	private boolean active;

	public boolean isActive() {
		return active;
	}
}
