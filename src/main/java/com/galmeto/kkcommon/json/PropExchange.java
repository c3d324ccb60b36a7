/*
 * Reads a prop exchange between two actors. The source and target are each an ActorPropInfo with
 * an actor id and a list of props, each prop giving an id and its remaining time decoded from a
 * JSON array string. All the decoding happens in the constructor and parse() is empty, so the
 * fields are ready as soon as the object is built.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.ActorPropInfo;
import com.galmeto.kkcommon.struct.PropInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropExchange extends BaseJsonParser {
	
	public ActorPropInfo sourceActor;
	public ActorPropInfo targetActor;

	public PropExchange(JSONObject jsonObject) {
		super(jsonObject);
		sourceActor = new ActorPropInfo();
		targetActor = new ActorPropInfo();
		sourceActor.actorId = getLong("sourceActorId");
		targetActor.actorId = getLong("targetActorId");
		
		String sourcePropList, targetPropList ;
		// Both lists share one try, so a malformed source list throws before the target list is
		// read, leaving targetActor with only its id.
		try {
			sourcePropList = getString("sourcePropList") ;
			if(!TextUtils.isEmpty(sourcePropList)) {
				JSONArray propsListJSON = new JSONArray(sourcePropList);
				if (propsListJSON != null && propsListJSON.length() > 0) {
					
					int listLen = propsListJSON.length();
					ArrayList<PropInfo> list = new ArrayList<PropInfo>();
					for (int i = 0; i < listLen; i++) {
						JSONObject propJson = propsListJSON.getJSONObject(i);
						if(propJson != null) {
							PropInfo prop = new PropInfo();
							prop.propId = propJson.optLong("propId");
		                    prop.leftTime = propJson.optLong("leftTime");
		                    list.add(prop);
						}
					}
					// Assigned only after the whole array is read, so a non-object element
					// anywhere leaves propList unset rather than partly filled. An empty array
					// also leaves it unset.
					sourceActor.propList = list;
	            }
			
			}
			targetPropList = getString("targetPropList") ;
		    if(!TextUtils.isEmpty(targetPropList)) {
				JSONArray propsListJSON = new JSONArray(targetPropList);
				if (propsListJSON != null && propsListJSON.length() > 0) {
					
					int listLen = propsListJSON.length();
					ArrayList<PropInfo> list = new ArrayList<PropInfo>();
					for (int i = 0; i < listLen; i++) {
						JSONObject propJson = propsListJSON.getJSONObject(i);
						if(propJson != null) {
							PropInfo prop = new PropInfo();
							prop.propId = propJson.optLong("propId");
		                    prop.leftTime = propJson.optLong("leftTime");
		                    list.add(prop);
						}
					}
					targetActor.propList = list;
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
