/*
 * Reads currentPlug and shouldPlug from the wrapped object into public fields, each 0 when missing
 * or not a number.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONObject;

public class PlugStatusParser extends BaseJsonParser{
	
	public int currentPlug;
	public int shouldPlug;

	public PlugStatusParser(JSONObject jsonObject) {
		super(jsonObject);
	}

	public void parse() {
		currentPlug = json.optInt("currentPlug");
		shouldPlug = json.optInt("shouldPlug");
	}

	public void reset() {
	}
}
