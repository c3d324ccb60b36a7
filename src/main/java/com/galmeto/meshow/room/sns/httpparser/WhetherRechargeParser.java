package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

/**
 * the recharge state parser <br/>
 * use this class parse http string into whether the user has recharged <br/>
 */
public class WhetherRechargeParser extends BaseResponse {

	public int isRecharged;
	private final String logTag = "WhetherRechargeParser";

	/**
	 * parse the http response string into the recharge state <br>
	 * 
	 * @param jsonString
	 *            the string of the http response
	 * @return TagCode value
	 */
	@Override
	public long parse(String jsonString) {
		Logger.info(logTag, "jsonStr->" + jsonString);
		long tag = -1;
		try {
			json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
				String tagCodeString = json.getString("TagCode");
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;
			}
			// Read whatever TagCode says, even when it is missing and tag stays -1. optInt gives 0
			// when the key is absent or not a number.
			isRecharged = json.optInt("isRecharged");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tag;
	}

	public void reset() {
		json = null;
	}
}
