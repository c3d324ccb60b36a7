/*
 * Parses an upload reply. Its status is under "rc", not TagCode, and its "body" is itself a JSON
 * string. When rc is 0 and a body is present, it builds a ListItem with fileId, fileUrl and a
 * thumbnail url picked by the resource type passed to the constructor. getResult returns that
 * item, or null until such a reply arrives or after reset.
 */
package com.galmeto.kkcommon.parser;

import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadParser extends BaseResponse {
	private final String tag = "UploadParser";

	private int resourceType;

	private ListItem uploadResult;

	public UploadParser(int type) {
		super();
		resourceType = type;
	}

	@Override
	public long parse(String jsonStr) {
		long tagCode = -1;
		Logger.debug(tag, "jsonStr->" + jsonStr);
		try {
			jsonObject = new JSONObject(jsonStr);
			// Returned as is, so a nonzero rc reaches the caller and uploadResult is left
			// unchanged.
			tagCode = getLong("rc");
			if (tagCode == 0) {
				String body = getString("body");
				if (body != null) {
					JSONObject json = new JSONObject(body);
					uploadResult = new ListItem();
					if (json.has("fileId")) {
						uploadResult.fileId = json.getInt("fileId");
					} else {
						Logger.error(tag, "no key fileId");
					}

					if (json.has("fileUrl")) {
						uploadResult.fileUrl = json.getString("fileUrl");
					} else {
						Logger.error(tag, "no key fileUrl");
					}

					if (json.has("thumbUrl")) {
						String thumbUrl = json.getString("thumbUrl");
						if (thumbUrl != null) {
							JSONArray jArray = new JSONArray(thumbUrl);
							int length = jArray.length();
							String thumbKey = "kktvPortraitMobile";

							// Type 2 picks the photo thumbnail key; any other type, for example 1,
							// picks the portrait key.
							switch (resourceType) {
								case 2:
									thumbKey = "kktvPhotoMobile";
									break;
								default:
									thumbKey = "kktvPortraitMobile";
									break;
							}

							// If several elements hold the key, the last one wins.
							for (int i = 0; i < length; i++) {
								JSONObject ja = (JSONObject) jArray.get(i);
								if (ja.has(thumbKey)) {
									uploadResult.thumbUrl = ja.getString(thumbKey);
								}
							}
						} else {
							Logger.error(tag, "has key thumbUrl but value == null");
						}
					} else {
						Logger.error(tag, "no key thumbUrl");
					}
					if (uploadResult.fileUrl == null) {
						// Reached only when fileUrl was not a string. optString then yields its
						// text form, or "" if it is missing.
						uploadResult.fileUrl = json.optString("fileUrl");
					}
				} else {
					Logger.error(tag, "rc == 0 but no body??");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagCode;
	}

	public ListItem getResult() {
		return uploadResult;
	}

	public void reset() {
		jsonObject = null;
		uploadResult = null;
	}

}
