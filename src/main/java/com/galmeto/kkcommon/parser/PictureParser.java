/*
 * Parses a picture reply: it returns the numeric TagCode and stores pictureId only when that code
 * is 0. getJson exposes the whole parsed object. A missing TagCode or invalid JSON returns -1.
 */
package com.galmeto.kkcommon.parser;

import org.json.JSONObject;

public class PictureParser extends BaseResponse {

	private int pictureId;

	public JSONObject getJson() {
		return jsonObject;
	}

	@Override
	public long parse(String jsonStr) {
		long tagCode = -1;
		try {
			jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("TagCode")) {
				String value = jsonObject.getString("TagCode");
				if (value != null) {
					tagCode = Integer.parseInt(value);
				}
				if (tagCode != 0) {
					return tagCode;
				}
				pictureId = getInt("pictureId");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagCode;
	}
}
