/*
 * Parses a stream-address response of the type given at construction. It records the status code
 * through setTagCode, reads the CDN type and redirect flag, and keeps liveStream both with its
 * query part and, in streamUrl, without it. parse returns getTagCode, so a missing or unreadable
 * code returns whatever value was stored before.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamUrlParser extends BaseResponse {
	/**
	 * True when redirect is 1 or absent; any other number makes it false.
	 */
	public boolean redirect = true;
	public int cdnType;
	public String streamUrl;
	/**
	 * 带查询参数的完整流地址
	 */
	public String liveStream;

	public int type;

	/**
	 * FuncTag of the stream-address call.
	 */
	public static final int FUNC_TAG = 10003050;

	public StreamUrlParser(int type) {
		this.type = type;
	}

	@Override
	public long parse(String json) {
		try {
			if (!TextUtils.isEmpty(json)) {
				JSONObject obj = new JSONObject(json);

				String tagCode = obj.optString("TagCode", null);

				if (!TextUtils.isEmpty(tagCode)) {
					try {
						// A non-numeric code is only logged and leaves the stored tag code
						// unchanged.
						this.setTagCode(Long.parseLong(tagCode));

					} catch (NumberFormatException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				cdnType = obj.optInt("cdnType", 1);
				redirect = obj.optInt("redirect", 1) == 1;
				liveStream = obj.optString("liveStream", null);

				if (!TextUtils.isEmpty(liveStream)) {
					// Keeps the text before the first '?': "a/b.flv?k=1" gives "a/b.flv". When
					// liveStream is empty, streamUrl keeps its earlier value.
					streamUrl = liveStream.split("\\?")[0];
				}

			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return getTagCode();
	}

	public String getLiveStream() {
		return liveStream;
	}

	/**
	 * Returns the full address, including its query, in the same way as getLiveStream, not
	 * streamUrl.
	 */
	public String getUrl() {
		return liveStream;
	}
}
