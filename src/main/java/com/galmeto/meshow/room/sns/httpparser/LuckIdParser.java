/*
 * Parses lucky-ID holdings into one currently valid ID, luckId, and a list of owned IDs,
 * luckIdList. Both are filled by the same field mapping from a JSON object: isEnable is remapped
 * to useState, and a missing isRenew defaults auto-renew to on. Any exception sets the result to
 * -1, while items already added stay in the list. Otherwise it returns the TagCode, or -1 if that
 * field is missing.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.PropItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LuckIdParser extends BaseResponse {

	private final String tag = LuckIdParser.class.getSimpleName();
	
	private final String backIconKey = "backIcon";
	private final String iconTypeKey = "iconType";
	
	/**
	 * Stays null unless the response carries a non-empty validId; reset does not clear it, so it
	 * can hold a value from an earlier parse.
	 */
	public PropItem luckId;
	
	/**
	 * Appended by parse and emptied only by reset.
	 */
	public ArrayList<PropItem> luckIdList = new ArrayList<PropItem>();

	public LuckIdParser() {
	}
	
	@Override
	public long parse(String jsonStr){
		
		long r = -1;
		try {
			jsonObject = new JSONObject(jsonStr);
			Logger.info(tag, "LuckIdParser -----> jsonStr = " + jsonStr);
			if(jsonObject.has("TagCode")) {
				String strCode = jsonObject.getString("TagCode");
				if (strCode != null) {
					r = Long.parseLong(strCode);
				}
				if (r != 0) {
					return r;
				}
				
				String validIdStr = getString("validId");
				if(!TextUtils.isEmpty(validIdStr)) {
					// validId is read as a string and parsed again as its own JSON object.
					JSONObject validIdObj = new JSONObject(validIdStr);
					luckId = new PropItem(3);
					luckId.id = getInt(validIdObj, "id");
					luckId.idType = getInt(validIdObj, "idType");
					luckId.newIdType = getInt(validIdObj, "newIdType");
					luckId.leftTime = getLong(validIdObj, "leftTime");
					luckId.endTime = getLong(validIdObj, "endTime");
					luckId.isLight = getInt(validIdObj, "isLight");
					luckId.backIcon = getString(validIdObj, backIconKey);
					luckId.iconType = getInt(validIdObj, iconTypeKey);
					int isEnable = getInt(validIdObj, "isEnable");
					Logger.debug(tag, "isEnable = " + isEnable + "  p.getLuckId() = " + luckId.id);
					// isEnable is not copied directly: 1 becomes useState 2, 2 becomes 1, and any
					// other value becomes 0.
					if (isEnable == 1) {
						luckId.useState = 2;
					}else if(isEnable == 2){
                        luckId.useState = 1;
					}else{
						luckId.useState = 0;
					}
					
					// When isRenew is absent, autoRenew is true; when present, only 1 gives true,
					// so 0 gives false.
					luckId.autoRenew = validIdObj.has("isRenew") ? (getInt(validIdObj, "isRenew") == 1 ? true : false): true; //是否是自动续费
					luckId.idState = getInt(validIdObj, "idState");
					luckId.remainDays = getInt(validIdObj, "remainDays");
					luckId.reletPrice = getLong(validIdObj, "reletPrice");
					luckId.reletTicket = getInt(validIdObj, "reletTicket");
				}
				
				String idListStr = getString("idList");
				if (!TextUtils.isEmpty(idListStr)) {
					JSONArray idJsonArray = new JSONArray(idListStr);
					int cnt = idJsonArray.length();
					for (int i = 0; i < cnt; i++) {
						// Each list entry is mapped exactly like validId above, so a field change
						// in one block must be made in the other too.
						PropItem p = new PropItem(
								3);
						JSONObject obj = (JSONObject) idJsonArray.get(i);

						p.id = getInt(obj, "id");
						p.idType = getInt(obj, "idType");
						p.newIdType = getInt(obj, "newIdType");
						p.leftTime = getLong(obj, "leftTime");
						p.endTime = getLong(obj, "endTime");
						p.isLight = getInt(obj, "isLight");
						p.backIcon = getString(obj, backIconKey);
						p.iconType = getInt(obj, iconTypeKey);
						int isEnable = getInt(obj, "isEnable");
						Logger.debug(tag, "isEnable = " + isEnable + "  p.getLuckId() = " + p.id);
						if (isEnable == 1) {
							p.useState = 2;
						}else if(isEnable == 2){
	                        p.useState = 1;
						}else{
							p.useState = 0;
						}
						
						p.autoRenew = obj.has("isRenew") ? (getInt(obj, "isRenew") == 1 ? true : false) : true; //是否是自动续费
						p.idState = getInt(obj, "idState");
						p.remainDays = getInt(obj, "remainDays");
						p.reletPrice = getLong(obj, "reletPrice");
						p.reletTicket = getInt(obj, "reletTicket");
						luckIdList.add(p);
					}
				}

				if (null != luckIdList){
					Logger.debug(tag, "get luckid size=>"+luckIdList.size());
				}else{
					Logger.debug(tag, "something is wrong and luckid null");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other exits, a failure after a zero TagCode still returns -1, for example
			// when idList is not a JSON array.
			r = -1;
		}
		return r;
	}

	/**
	 * Empties the list so a later parse does not accumulate onto earlier results; luckId is kept.
	 */
	public void reset() {
		luckIdList.clear();
		jsonObject = null;
	}

}
