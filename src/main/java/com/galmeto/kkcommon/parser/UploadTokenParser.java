/*
 * Reads upload credentials and settings from the "config" object of a reply whose TagCode is 0,
 * and exposes them through getters. After the TagCode check, the inherited jsonObject is pointed
 * at config, so the base getString and getInt calls read from config rather than from the top
 * level. rawJson keeps a separate parse of the whole reply for callers of getRawJson.
 */
package com.galmeto.kkcommon.parser;

import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

public class UploadTokenParser extends BaseResponse {
	// parameter
	private String signature;
	private String policy;
	private String bucket;
	private String thumbUrl;
	private String domain;
	private int eCloudType;
	private int resUpload;
	private String accessKeySecret;
	private String accessKeyId;
    private String fileUrl;
    private String upToken;

    private JSONObject rawJson;

	@Override
	public long parse(String jsonStr) {
		long tagCode = -1;
		// the response carries upload credentials, so only its length is logged
		Logger.debug("UploadTokenParser", "UploadTokenParser jsonStr length : " + (jsonStr == null ? 0 : jsonStr.length()));
		try {
			jsonObject = new JSONObject(jsonStr);
            // This is parsed separately so that it still holds the top-level reply after
            // jsonObject is replaced below.
            rawJson = new JSONObject(jsonStr);
			if (jsonObject.has("TagCode")) {
				String value = jsonObject.getString("TagCode");
				if (value != null) {
					// The value is parsed as an int, so a TagCode outside the int range throws.
					// The catch then returns -1.
					tagCode = Integer.parseInt(value);
				}
				if (tagCode != 0) {
					return tagCode;
				}

				// If config is missing, this throws, no credential is set, and parse returns -1.
				// Every read after this line comes from config.
				jsonObject = jsonObject.getJSONObject("config");
				upToken = getString("upToken");
                fileUrl = getString("fileUrl");
                signature = getString("signature");
                policy = getString("policy");
                bucket = getString("bucket");

				thumbUrl = getString("thumbUrl");
				domain = getString("domain");
				eCloudType = getInt("eCloudType");

				resUpload = getInt("resUpload");
				// The reply spells this key with a capital "ID".
				accessKeyId = getString("accessKeyID");
				accessKeySecret = getString("accessKeySecret");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagCode;
	}

	public String getSignature() {
		return signature;
	}

	public String getPolicy() {
		return policy;
	}

	public String getBucket() {
		return bucket;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getDomain() {
		return domain;
	}

	public int getECloudType() {
		return eCloudType;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public int getResUpload() {
		return resUpload;
	}

    public String getUpToken() {
        return upToken;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }
}
