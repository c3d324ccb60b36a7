/*
 * Turns the "propList" string field of the wrapped JSON into a list of ActorPropInfo, each pairing
 * an actor id with one PropInfo that holds a prop id and its remaining time. The constructor only
 * passes the object to the base parser and the decoding runs in parse(). Until parse() is called,
 * and whenever the field is missing or the array is empty, actors stays null.
 */
package com.galmeto.kkcommon.json;

import com.galmeto.kkcommon.struct.ActorPropInfo;
import com.galmeto.kkcommon.struct.PropInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActorPropList extends BaseJsonParser {

	public ArrayList<ActorPropInfo> actors;

	public ActorPropList(JSONObject jsonObject) {
		super(jsonObject);
	}

    @Override
    public void parse() {
        String actorPropList = getString("propList");
        if (actorPropList == null) {
            return;
        }
        try {
            JSONArray actorPropListJSON = null;
            actorPropListJSON = new JSONArray(actorPropList);
            if (actorPropListJSON != null && actorPropListJSON.length() > 0) {

                int listLen = actorPropListJSON.length();
                actors = new ArrayList<ActorPropInfo>();
                for (int i = 0; i < listLen; i++) {
                    // getJSONObject throws on an element that is not an object, and the catch
                    // below then ends the loop, keeping only the actors added before it.
                    JSONObject actorPropJson = actorPropListJSON.getJSONObject(i);
                    if(actorPropJson != null) {
                        ActorPropInfo actor = new ActorPropInfo();
                        actor.actorId = actorPropJson.optLong("actorId");

                        PropInfo prop = new PropInfo();
                        prop.propId = actorPropJson.optLong("propId");
                        prop.leftTime = actorPropJson.optLong("leftTime");
                        actor.prop = prop;

                        actors.add(actor);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	@Override
	public void release() {
		
	}

}
