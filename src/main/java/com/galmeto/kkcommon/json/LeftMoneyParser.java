/*
 * Reads "leftMoney" from the wrapped JSON object as a long, defaulting to 0 when it is absent.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONObject;

public class LeftMoneyParser extends BaseJsonParser {
	public LeftMoneyParser(JSONObject json) {
		super(json);
	}

	private long leftMoney;

	public void parse() {
		leftMoney = json.optLong("leftMoney");
	}

	public long getLeftMoney() {
		return leftMoney;
	}
}
