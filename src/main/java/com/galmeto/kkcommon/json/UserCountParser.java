/*
 * Reads "userCount" and "guestCount" from the wrapped JSON object as ints, each 0 when absent, for
 * the two getters.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONObject;

public class UserCountParser extends BaseJsonParser {

	public UserCountParser(JSONObject json) {
		super(json);
	}

	private int userCount;
	private int guestCount;


	public void parse() {
		userCount = json.optInt("userCount");
		guestCount = json.optInt("guestCount");
	}


	public int getUserCount() {
		return userCount;
	}

	public int getGuestCount() {
		return guestCount;
	}
}
