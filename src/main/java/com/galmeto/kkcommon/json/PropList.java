/*
 * Decodes the "propIdList" string of the wrapped JSON into PropInfo entries carrying id, name,
 * unit, count and icon. The decoding runs in the constructor and parse() does nothing.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.PropInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropList extends BaseJsonParser {

	public ArrayList<PropInfo> props;

	public PropList(JSONObject jsonObject) {
		super(jsonObject);
		String propList;
		try {
			propList = this.getString("propIdList");

    		if(!TextUtils.isEmpty(propList)) {
    			JSONArray propListJSON = new JSONArray(propList);
    			
    			if (propListJSON != null && propListJSON.length() > 0) {
				
    				int listLen = propListJSON.length();
    				// props is created only for a non-empty array, so it stays null for a missing,
    				// blank or empty list. A non-object element throws and leaves only the entries
    				// read before it.
    				props = new ArrayList<PropInfo>();
    				for (int i = 0; i < listLen; i++) {
    					JSONObject propJson = propListJSON.getJSONObject(i);
    					if(propJson != null) {
    						PropInfo prop = new PropInfo();
    						prop.propId = propJson.optLong("propId");
    						prop.name = propJson.optString("name");
    						prop.unit = propJson.optString("unit");
    						prop.count = propJson.optInt("count");
    						prop.icon = propJson.optString("icon");
    						props.add(prop);
    					}
    				}
                }
    		}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void parse() {
		
	}

	@Override
	public void release() {
		
	}

}
