/*
 * Copies invite fields from the wrapped JSON object into public fields.
 */
package com.galmeto.kkcommon.json;

import org.json.JSONObject;

public class InviteParser extends BaseJsonParser{

	public long inviteId;
	public long userId;
	public String nickname;
	public String portrait;
	
	public InviteParser(JSONObject json) {
		super(json);
	}

	public void parse() {
		inviteId = getLong("inviteId");
		userId = getLong("userId");
		nickname = getString("nickname");
		// The portrait is set only when its key exists, and it is prefixed with the "prefix" value
		// when one is returned, so prefix "a/" and portrait "b.png" give "a/b.png".
		if(json != null && json.has("portrait")){
			String prefix = getString("prefix");
			if(prefix == null){
				portrait = getString("portrait");
			}else{
				portrait = prefix + getString("portrait");
			}
		}
	}
	
	public void parseExtra()
	{
	
	}

}
