package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.GiftTicket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * the gift ticket parser <br/>
 * use this class parse http string into the ticket list <br/>
 */
public class GiftParser extends BaseResponse {

	/** user id */
	public long userId;
	/** the user have ticket list */
	public ArrayList<GiftTicket> giftList = new ArrayList<GiftTicket>();

	private final String logTag = "GiftParser";
	private final String userIdKey = "userId";
	private final String listKey = "list";

	/**
	 * parse the http response string into the ticket list <br>
	 * 
	 * @param jsonString
	 *  the string of the http response
	 * @return TagCode value
	 */
	@Override
	public long parse(String jsonString) {
		Logger.info(logTag, "jsonStr->" + jsonString);
		long tag = -1;
		try {
			json = new JSONObject(jsonString);
			if (json.has("TagCode")) {
				String tagCodeString = getString("TagCode");
				// A missing or empty TagCode gives -1. Non-numeric text throws
				// NumberFormatException out of parse, since only JSONException is caught here.
				tag = TextUtils.isEmpty(tagCodeString) ? -1 : Long.parseLong(tagCodeString);
			}

			if (tag == 0) {

				if (json.has(userIdKey)) {
					userId = json.getLong(userIdKey);
				}
				if (json.has(listKey)) {
					String listStr = json.getString(listKey);
					// A JSON null list comes back as the text "null" and is skipped.
					if (listStr != null && !"null".equals(listStr)) {
						try {
							JSONArray list = new JSONArray(listStr);
							int count = list.length();
							for (int i = 0; i < count; i++) {
								if (list.get(i) != null && !list.get(i).toString().equals("null")) {
									// A non-object entry throws and stops the loop. Tickets added
									// before it stay, and tag remains 0.
									JSONObject jsonTicket = (JSONObject) list.get(i);
									GiftTicket ticket = new GiftTicket();
									// Entries without utId are dropped. Without ticketId or
									// remainCount, the ticket keeps its defaults.
									if (jsonTicket.has("utId")) {
										ticket.userTicketId = jsonTicket.getLong("utId");
										if (jsonTicket.has("ticketId")) {
											ticket.ticketId = jsonTicket.getLong("ticketId");
										}
										if (jsonTicket.has("remainCount")) {
											ticket.remainCount = jsonTicket.getInt("remainCount");
										}
										// Tickets are appended, so entries from an earlier parse
										// on this instance stay in giftList.
										giftList.add(ticket);
									}
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tag;
	}

	public void reset() {
		json = null;
		if (giftList != null) {
			giftList.clear();
		}
		// giftList is an empty list afterwards, so a later parse can add to it.
		giftList = new ArrayList<GiftTicket>();
	}
}
