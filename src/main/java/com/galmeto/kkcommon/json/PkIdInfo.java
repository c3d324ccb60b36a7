package com.galmeto.kkcommon.json;

import org.json.JSONObject;

/**
 * Reads only "pkId"; the field stays 0 until parse() is called.
 */
public class PkIdInfo extends BaseJsonParser {

	public PkIdInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

    public long pkId;

	@Override
	public void parse() {
        pkId = getLong("pkId");
	}

	@Override
	public void release() {

	}

}
