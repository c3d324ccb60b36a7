/*
 * Turns counts of three ticket kinds into PropItem entries in propList. After a zero TagCode each
 * count is read into its own field, and a PropItem is added only for a positive count, tagged with
 * ticketType 1, 2 or 3. Returns the TagCode, or -1 if it is missing or the body is not JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.PropItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class IdTicketParser extends BaseResponse {
	
	private final String parserTag = "IdTicketParser";
	/**
	 * Neither parse nor reset clears this list, so repeated parses on one instance append.
	 */
	public ArrayList<PropItem> propList = new ArrayList<PropItem>();
	
	public int luckyTicketCount; //幸运票数量
	public int goldTicketCount; //尊贵票数量
	public int silverTicketCount; // 闪耀票数量

	public IdTicketParser() {
	}
	
	@Override
	public long parse(String jsonStr){
		long r = -1;
		try {
			jsonObject = new JSONObject(jsonStr);
			//{"TagCode":"0","luckyTicketCount":,goldTicketCount:"","silverTicketCount":""}
			if(jsonObject.has("TagCode")) {
				String strCode = jsonObject.getString("TagCode");
				if (strCode != null) {
					r = Long.parseLong(strCode);
				}
				// A non-zero code returns before the counts are read, so they keep their previous
				// values.
				if (r != 0) {
					return r;
				}

				luckyTicketCount = getInt("luckyTicketCount");
				goldTicketCount = getInt("goldTicketCount");
				silverTicketCount = getInt("silverTicketCount");
				
				// ticket type 1: lucky, 2: gold, 3: silver
				if (luckyTicketCount > 0) {
					// Example: counts 2, 0 and 5 give two items, type 1 with count 2 and then type
					// 3 with count 5, in that order.
					PropItem idTicket = new PropItem(6);
					idTicket.ticketType = 1;
					idTicket.ticketCount = luckyTicketCount;
					propList.add(idTicket);
				}
				
				if (goldTicketCount > 0) {
					PropItem idTicket = new PropItem(7);
					idTicket.ticketType = 2;
					idTicket.ticketCount = goldTicketCount;
					propList.add(idTicket);
				}
				
				if (silverTicketCount > 0) {
					PropItem idTicket = new PropItem(7);
					idTicket.ticketType = 3;
					idTicket.ticketCount = silverTicketCount;
					propList.add(idTicket);
				}
			
				if (null != propList){
					Logger.debug(parserTag, "get props size=>"+propList.size());
				}else{
					Logger.error(parserTag, "something is wrong and propList null");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Drops only the parsed JSON; the counts and propList keep their values.
	 */
	public void reset() {
		jsonObject = null;
	}

}
