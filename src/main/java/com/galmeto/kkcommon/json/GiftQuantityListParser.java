/*
 * Turns a "giftList" array of owned gift quantities into non-store GiftPlayTimer entries and
 * merges them into the GiftManager singleton, then refreshes the gift icon state. parseGiftList
 * leaves out items with nothing valid or invalid in stock. It registers the stock category first
 * when a Context was given.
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

public class GiftQuantityListParser extends BaseJsonParser {
    private final static String TAG = "bg";
    /**
     * Needed only for the category's localized name; when it is null, the category is skipped.
     */
    private Context context;

    public GiftQuantityListParser(JSONObject jsonObject, Context context) {
        super(jsonObject);
        this.context = context;
    }

    public void parseGiftList() {
        if (json.has("giftList")) {
            parseGiftListJson(getString("giftList"));
        }
    }

    private void parseGiftListJson(String giftList) {
        Logger.info(TAG, "parseGift->" + giftList);
        // The whole batch runs under one try, so a single bad item, including a non-object that
        // fails the cast, aborts both the merge and the icon refresh.
        try {
            JSONArray giftListJson = new JSONArray(giftList);
            final int count = giftListJson.length();
            if (count > 0) {
                final ArrayList<Gift> gifts = new ArrayList<Gift>();
                for (int i = 0; i < count; i++) {
                    JSONObject giftListItem = (JSONObject) giftListJson.get(i);
                    Logger.debug(TAG, "gift json:" + giftListItem.toString());
                    // quantity stays 0 when the key is absent, so such an item is kept only if
                    // invalidQuantity is positive.
                    long quantity = 0;
                    if (giftListItem.has("quantity")) {
                        quantity = giftListItem.getLong("quantity");
                    }
                    GiftPlayTimer gift = new GiftPlayTimer();
                    if (giftListItem.has("giftId")) {
                        gift.setGiftId(giftListItem.getInt("giftId"));
                    }
                    if (giftListItem.has("giftName")) {
                        gift.setGiftName(giftListItem.getString("giftName"));
                    }
                    if (giftListItem.has("unit")) {
                        gift.setUnit(giftListItem.getString("unit"));
                    }
                    gift.setCount(quantity);
                    // The opt reads fall back to 0 or an empty string instead of throwing, so
                    // these fields never abort the batch.
                    gift.setInvalidQuantity(giftListItem.optInt("invalidQuantity"));
                    gift.setStoreGift(false);
                    gift.setSendPrice(giftListItem.optLong("sendPrice"));
                    gift.setDesc(giftListItem.optString("desc"));
                    gift.setGoldCoinFlag(giftListItem.optInt("goldCoinFlag"));

                    // An item is dropped when both counts, as read back from the gift, are zero or
                    // below. Quantity 0 with invalidQuantity 2 is kept, while 0 with 0 is skipped.
                    if (gift.getCount() <= 0 && gift.getInvalidQuantity() <= 0)
                        continue;
                    gifts.add(gift);
                }

                if (context != null) {
                    GiftCategory category = new GiftCategory();
                    category.setCategoryId(256);
                    category.setName(context.getString(R.string.kk_gift_category_stock));
                    category.setType( 3);
                    GiftManager.getInstance().addCategory(category);
                }

                // Here the first merge flag is false, where GiftListParser passes true.
                GiftManager.getInstance().mergeGiftList(gifts, false, true);

                //update
                GiftManager.getInstance().refreshGiftIconState(0);

                gifts.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
