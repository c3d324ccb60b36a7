/*
 * Base for parsers that each wrap one JSONObject message and copy its fields out, through parse or
 * a subclass's own parse method. The typed helpers turn a missing key or a wrong type into a fixed
 * default instead of throwing.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonParser {

	/**
	 * Shared with subclasses, which also read it directly. It may be null, and only the helpers
	 * check for that.
	 */
	protected JSONObject json;

	public BaseJsonParser(JSONObject jsonObject) {
		this.json = jsonObject;
	}


	/**
	 * Reads the fields of the message; subclasses override it.
	 */
	public void parse() {
	}

	/**
	 * Drops what parse kept; subclasses override it.
	 */
	public void release() {
	}

	/**
	 * 获取收操信息的类型
	 */
	public static int getMsgTag(JSONObject jsonObject)
	{
		// MsgTag is read as a string and then parsed, so "12" gives 12. A null object or a missing
		// key gives -1, but a non-numeric value makes Integer.parseInt throw NumberFormatException
		// out of this static method.
		if (jsonObject != null && jsonObject.has("MsgTag"))
		{
			String msgTagStr = null;
			try {
				msgTagStr = jsonObject.getString("MsgTag");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (msgTagStr != null)
				return Integer.parseInt(msgTagStr);
		}
		return -1;
	}

	/**
	 * This message's MsgTag, -1 when it has none.
	 */
	public int getMsgTag() {
		try {
			// The static form can throw on a non-numeric tag. Catching it here turns that into -1
			// as well, so "abc" and a missing tag look the same.
			return getMsgTag(json);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	protected int getInt(String key) {
		if(json != null && json.has(key)) {
			try {
				return json.getInt(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// -1 stands for both a missing key and a value that is not an int, so a real -1 stored
		// under the key can't be told apart.
		return -1;
	}

	protected String getString(String key) {
		if(json != null && json.has(key)) {
			try {
				return json.getString(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null when the key is absent or its value can't be read.
		return null;
	}

	protected long getLong(String key) {
		if(json != null && json.has(key)) {
			try {
				return json.getLong(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return -1;
	}

	protected boolean getBoolean(String key) {
		if(json != null && json.has(key)) {
			try {
				return json.getBoolean(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// False when the key is missing, so an absent key and a false value look alike.
		return false;
	}
}
