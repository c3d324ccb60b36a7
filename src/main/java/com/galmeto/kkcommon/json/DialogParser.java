/*
 * Copies a dialog's title, description, confirm label and confirm jump from the wrapped object
 * into private fields.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogParser extends BaseJsonParser {
	private String title;
	private String desc;
	private String confirm;
	private String confirmJump;

	public DialogParser(JSONObject jsonObject) {
		super(jsonObject);
	}

	public void parse() {
		// All four reads share one try, so a failed read stops the keys after it: a bad "title"
		// leaves confirm and confirmJump unset, while desc is already kept.
		try {
			if (json.has("desc")) {
				desc = json.getString("desc");
			}
			if (json.has("title")) {
				title = json.getString("title");
			}
			if (json.has("confirm")){
				confirm = json.getString("confirm");
			}
			if (json.has("confirmJump")){
				confirmJump = json.getString("confirmJump");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void reset() {
	}
}
