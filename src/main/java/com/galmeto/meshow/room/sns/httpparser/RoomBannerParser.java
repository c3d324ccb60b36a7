/*
 * Builds a RoomBannerBundle from a room banner response: with TagCode 0 it records isComplete and,
 * when present as objects, a hot banner and a room banner, and getBannerInfo exposes the result.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.BannerInfo;
import com.galmeto.meshow.room.struct.RoomBanner;
import com.galmeto.meshow.room.struct.RoomBannerBundle;

import org.json.JSONObject;

public class RoomBannerParser extends BaseResponse {
	/**
	 * Null until a parse sees TagCode 0; each such parse replaces it with a new bundle, and any
	 * other result leaves the previous one.
	 */
	private RoomBannerBundle bannerInfo;

	public RoomBannerBundle getBannerInfo() {
		return bannerInfo;
	}

	@Override
	public long parse(String jsonString) {
		long tag = -1;
		try {
			json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
				String tagCodeString = json.getString("TagCode");
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;

				if (tag == 0) {
					bannerInfo = new RoomBannerBundle();
					// True only for the value 1; a missing key or any other value gives false.
					bannerInfo.isComplete = json.optInt("isComplete") == 1 ? true : false;

					// 大厅Banner
					if (json.has("hotBanner")) {
						JSONObject hotBanner = json.optJSONObject("hotBanner");
						// jsonObject不为NULL时才进行实例化，避免NULL异常
						if (hotBanner != null) {
							BannerInfo info = new BannerInfo();
							// imageUrl and bannerPath both take androidBannerPath; missing keys
							// become empty strings.
							info.imageUrl = hotBanner.optString("androidBannerPath");
							info.title = hotBanner.optString("bannerTitle");
							info.linkUrl = hotBanner.optString("linkPath");
							// Like the optString calls above, a missing bannerTitle gives an
							// empty name, and parsing goes on to roomBanner.
							info.name = hotBanner.optString("bannerTitle");
							info.bannerPath = hotBanner.optString("androidBannerPath");
							bannerInfo.hotBanner = info;
						}
					}

					if (json.has("roomBanner")) {
						JSONObject roomBannerObject = json.optJSONObject("roomBanner");
						// jsonObject不为NULL时才进行实例化，避免NULL异常
						if (roomBannerObject != null) {
							RoomBanner roomBanner = new RoomBanner();
							roomBanner.linkUrl = roomBannerObject.optString("linkTo");
							roomBanner.picUrl = roomBannerObject.optString("picUrl");
							roomBanner.title = roomBannerObject.optString(
									"bannerTitle");
							roomBanner.name = roomBannerObject.optString(
									"bannerTitle");
							// Room banners are always given type 1.
							roomBanner.type = 1;
							bannerInfo.roomBanner = roomBanner;
						}
					}
				}
			}
		} catch (Exception e) {
			// A non-numeric TagCode throws in parseLong before tag is set, so -1 is returned.
			e.printStackTrace();
		}
		return tag;
	}
}
