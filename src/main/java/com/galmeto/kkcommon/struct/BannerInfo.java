/*
 * Describes one banner with its link, image, title, name, path and activity fields as public
 * values. Only the active flag is private, and it is read through isActive. No setter is declared,
 * so it stays false unless filled some other way.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class BannerInfo implements Serializable {

	public String link;
	public String imageUrl;
	public long id;
	public int activityId;
	public String activityUrl;
	public int isFirstCharge;
	public String topUrl;
	public String title;
	public String linkUrl;
	public String name;
	public String bannerPath;
	private boolean active;

	public boolean isActive() {
		return active;
	}
}
