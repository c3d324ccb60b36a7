/*
 * Applies a stock change for one gift. parse reads the gift's id, quantity, invalid quantity, unit
 * and name, and registers the stock category when a Context was given. It then passes those values
 * to GiftManager.refreshStockCount, and the name stays available through getGiftName.
 */
package com.galmeto.kkcommon.json;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;

import java.util.ArrayList;

import org.json.JSONObject;

public class GiftStockParser extends BaseJsonParser {
    private final static String TAG = "bh";
    private int giftId;
    private long quantity;
    private String unit;
    private String giftName;
    private Context context;

    public GiftStockParser(JSONObject jsonObject, Context context) {
        super(jsonObject);
        this.context = context;
    }

    public void parse() {
        giftId = getInt("giftId");
        // getLong gives -1 when "quantity" is missing, and that -1 reaches refreshStockCount
        // unchanged.
        quantity = getLong("quantity");
        unit = getString("unit");
        giftName = getString("giftName");
        // optInt gives 0 when the key is absent.
        int invalidQuantity = json.optInt("invalidQuantity");
        ArrayList<Gift> gifts = new ArrayList<>();
        GiftPlayTimer gift = new GiftPlayTimer();
        gift.setGiftId(giftId);
        gift.setCount(quantity);
        gift.setInvalidQuantity(invalidQuantity);
        // Unit and name are set on the gift only when non-empty, but the raw unit, possibly null,
        // is still what refreshStockCount receives.
        if (!TextUtils.isEmpty(unit)) {
            gift.setUnit(unit);
        }
        if (!TextUtils.isEmpty(giftName)) {
            gift.setGiftName(giftName);
        }
        gift.setStoreGift(false);
        gifts.add(gift);

        // Category registration comes before the stock refresh.
        if (context != null) {
            GiftCategory category = new GiftCategory();
            category.setCategoryId(256);
            category.setName(context.getString(R.string.kk_gift_category_stock));
            category.setType(3);
            GiftManager.getInstance().addCategory(category);
        }

        gifts.clear();
        //更新本地礼物数量
        GiftManager.getInstance().refreshStockCount(giftId, quantity, invalidQuantity, unit);
    }


    public String getGiftName() {
        return giftName;
    }

}
