package com.galmeto.kkcommon.json;

import org.json.JSONObject;

/**
 * Both ids are read only in parse(), so they stay 0 until it runs.
 */
public class PkActorInfo extends BaseJsonParser {

	public long pkId;
	public long actorId;
	
	public PkActorInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public void parse() {
		pkId = getLong("pkId");
		actorId = getLong("actorId");
	}

	@Override
	public void release() {
		
	}

}
