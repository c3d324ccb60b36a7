/*
 * Reads an actor id and a status code from the wrapped JSON object into public fields when parse
 * is called.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONObject;

public class ActorStatusParser extends BaseJsonParser{
	
	public long actorId;
	public int code;
	
	public ActorStatusParser(JSONObject json) {
		super(json);
	}

	public void parse() {
		actorId = getLong("actorId");
		code = getInt("code");
	}
	
	public void parseExtra()
	{
	
	}

}
