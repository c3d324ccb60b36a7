/*
 * Collects which of the switches 9, 17 and 20 are on in a response whose TagCode is 0, and
 * getSwitchIds exposes them.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class SwitchIdsParser extends BaseResponse{
	private ArrayList<Integer> switchIds;

	public ArrayList<Integer> getSwitchIds() {
		return switchIds;
	}

	@Override
	public long parse(String jsonString) {
		long tag = -1;
		try {
			json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
				String tagCodeString = json.getString("TagCode");
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;

				if (tag == 0) {
					// A new list per successful parse; it stays null, or keeps the previous list,
					// when TagCode is missing or non-zero.
					switchIds = new ArrayList<Integer>();

					// collect the switch ids that are turned on
					if (json.has(String.valueOf(9)) 
							&& json.getInt(String.valueOf(9)) == 1) {
						switchIds.add(9);
					}
					
					// Keys are checked in the order 9, 17, 20, and an id is added only for the int
					// value 1. A value getInt cannot convert throws and ends the checks, so
					// {"9":1,"17":"x","20":1} gives [9] with tag 0.
					if (json.has(String.valueOf(17)) 
							&& json.getInt(String.valueOf(17)) == 1) {
						switchIds.add(17);
					}

					if (json.has(String.valueOf(20)) 
							&& json.getInt(String.valueOf(20)) == 1) {
						switchIds.add(20);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return tag;
	}
}
