/*
 * Parses a box-info response: parse reads the status code and, only when it is 0, builds a fresh
 * BoxInfo from the top-level fields. It then calls parseBoxItems, which reads the value string as
 * a JSON array of objects to fill the wait and open entries. Both methods use the inherited
 * jsonObject, which parse replaces on each call.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.BoxInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**箱子信息
 */
public class BoxInfoParser extends BaseResponse {
	private String keyField = "key";
	private String valueField = "value";
	private String describeField = "describe";
	private String versionField = "version";
	private String boxWaitField = "boxWait";
	private String boxOpenField = "boxOpen";
	/**
	 * Stays null until a response with status 0 arrives; a later failed response returns early and
	 * leaves the previous box in place.
	 */
	private BoxInfo box;

	public BoxInfo getBox() {
		return box;
	}

	@Override
	public long parse(String json) {
		// -1 is returned when the text is not valid JSON or has no TagCode.
		long b = -1;
		try {
			jsonObject = new JSONObject(json);

			if (jsonObject.has("TagCode")) {
				String TagCode = jsonObject.getString("TagCode");
				if (TagCode != null)
					b = Long.parseLong(TagCode);

				// A nonzero code such as 5 is returned at once, so no box fields are read.
				if (b != 0)
					return b;

				box = new BoxInfo();
				box.key = getString(keyField);
				box.value = getString(valueField);
				box.describe = getString(describeField);
				box.version = getLong(versionField);

				// Runs after box.value is set, because that string is what it parses.
				parseBoxItems();
			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return b;
	}

	/**
	 * Needs box and a non-empty value; otherwise it does nothing. For a value of
	 * [{"boxWait":"a"},{"boxOpen":"b"}], boxWait becomes "a" and boxOpen becomes "b".
	 */
	public void parseBoxItems() {
		if(box != null && !TextUtils.isEmpty(box.value)){
			try {
				JSONArray values = new JSONArray(box.value);
				if (values != null) {
					for(int i = 0; i < values.length(); i++) {
						JSONObject value = values.getJSONObject(i);
						if (value != null) {
							if (value.has(boxWaitField)) {
								// When several elements carry the same key, the last one wins.
								box.boxWait = value.optString(boxWaitField);
							}

							if (value.has(boxOpenField)) {
								box.boxOpen = value.optString(boxOpenField);
							}
						}
					}
				}
			} catch (JSONException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
}
