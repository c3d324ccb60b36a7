package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

public class PriceParser extends BaseResponse {

	/** current price */
	public long nowPrice;

	/**
	 * parse the http response string into the current price <br>
	 * 
	 * @param jsonString
	 *  	the string of the http response
	 * @return TagCode value
	 */
	@Override
	public long parse(String jsonString) {
		long tag = -1;
		try {
			// This local variable hides the inherited json field, so the field is never set here
			// and reset has nothing from this parse to clear.
			JSONObject json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
	
				String tagCodeString = json.getString("TagCode");
				tag = tagCodeString != null ? Long.parseLong(tagCodeString) : -1;
			}
	
			// nowPrice is read even for a non-zero or missing TagCode. It keeps its previous value
			// when the key is absent.
			if (json.has("nowPrice")) {
				nowPrice = json.getLong("nowPrice");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tag;
	}
	
	public void reset(){
		json=null;
	}
}
