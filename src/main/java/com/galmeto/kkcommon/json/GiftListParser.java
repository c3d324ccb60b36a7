/*
 * Turns the "giftList" array, which is held as a JSON string inside the wrapped object, into store
 * gifts and hands them to the GiftManager singleton. parseGiftList parses the array and builds one
 * GiftPlayTimer per item. It then registers the stock category when a Context was given, and
 * merges the whole batch in a single call.
 */
package com.galmeto.kkcommon.json;

import android.content.Context;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftListParser extends BaseJsonParser {
	private final static String TAG = "b";
	/**
	 * Used only for the category's localized name. When it is null, the category is not
	 * registered.
	 */
	private Context context;

	public GiftListParser(JSONObject jsonObject, Context context) {
		super(jsonObject);
		this.context = context;
	}

	public void parseGiftList() {
		// Without a "giftList" key, nothing is parsed or merged.
		if (json.has("giftList")) {
			parseGiftListJson(getString("giftList"));
		}
	}

	private void parseGiftListJson(String giftList) {
		Logger.info(TAG, "parseGift->" + giftList);
		// One try covers the whole batch. Any failure, such as an item that is not an object and
		// so fails the cast, drops every gift and skips the merge.
		try {
			JSONArray giftListJson = new JSONArray(giftList);
			final int count = giftListJson.length();
			// An empty array changes nothing, not even the category.
			if (count > 0) {
				final ArrayList<Gift> gifts = new ArrayList<Gift>();
				for (int i = 0; i < count; i++) {
					JSONObject giftListItem = (JSONObject) giftListJson.get(i);
					Logger.debug(TAG, "gift json:" + giftListItem.toString());
					GiftPlayTimer gift = new GiftPlayTimer();
					// Each field is optional, and an absent key leaves the GiftPlayTimer's default
					// in place.
					if (giftListItem.has("giftId")) {
						gift.setGiftId(giftListItem.getInt("giftId"));
					}
					if (giftListItem.has("giftName")) {
						gift.setGiftName(giftListItem.getString("giftName"));
					}
					if (giftListItem.has("unit")) {
						gift.setUnit(giftListItem.getString("unit"));
					}
					if (giftListItem.has("sendPrice")) {
						gift.setPrice(giftListItem.getLong("sendPrice"));
					}
					if (giftListItem.has("desc")){
						gift.setDesc(giftListItem.getString("desc"));
					}
					if (giftListItem.has("interval")) {
						gift.setInterval(giftListItem.getLong("interval"));
					}
					if (giftListItem.has("maxPerDay")) {
						gift.setMaxPerDay(giftListItem.getInt("maxPerDay"));
					}
					if (giftListItem.has("maxKeep")) {
						gift.setMaxKeep(giftListItem.getInt("maxKeep"));
					}
					if (giftListItem.has("toast")) {
						gift.setToast(giftListItem.getString("toast"));
					}
					// Every gift from this list is flagged as a store gift, while the quantity and
					// stock parsers set the flag to false.
					gift.setStoreGift(true);
					gifts.add(gift);
				}

				if (context != null) {
					// The category has a fixed id and type and a localized name, and is built only
					// when a Context is present.
					GiftCategory category = new GiftCategory();
					category.setCategoryId(256);
					category.setName(context.getString(R.string.kk_gift_category_stock));
					category.setType( 3);
					GiftManager.getInstance().addCategory(category);
				}

				// The category is added before this merge, and the merge runs only when the array
				// had at least one item.
				GiftManager.getInstance().mergeGiftList(gifts, true, true);

				gifts.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
