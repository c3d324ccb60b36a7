package com.galmeto.kkcommon.net.resp.parser;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The gift catalogue reply: its icon addresses and gifts go into GiftManager (by id, and queued into their catalogue's tab), and a
 * reply with a newer version than GiftManager's is kept as gift.txt for the next start.
 */
public class GiftListParser extends SimpleResponse {

    private boolean newVersion;

    @Override
    public long parse(String str) {
        long code = super.parse(str);
        // the cached gift.txt has no TagCode: it is read like a successful reply
        if (code == -1 && jsonObject != null && jsonObject.has("giftList")) {
            readGifts(jsonObject, false);
        }
        return code;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        readGifts(json, true);
    }

    private void readGifts(JSONObject json, boolean fromServer) {
        int version = json.optInt("version", GiftManager.getInstance().getStatus());
        newVersion = fromServer && version != GiftManager.getInstance().getStatus();
        GiftManager manager = GiftManager.getInstance();
        // where the gifts' icons and effects are fetched: prefix + giftId + suffix
        manager.setIconPathPrefix(json.optString("iconPathPrefix", null));
        manager.setIconPathSuffix(json.optString("iconPathSuffix", null));
        manager.setBigIconPrefix(json.optString("bigIconPrefix", null));
        manager.setBigIconSuffix(json.optString("bigIconSuffix", null));
        manager.setSmallIconPrefix(json.optString("smallIconPrefix", null));
        manager.setSmallIconSuffix(json.optString("smallIconSuffix", null));
        manager.setTypeIconPrefix(json.optString("typeIconPrefix", null));
        manager.setTypeIconSuffix(json.optString("typeIconSuffix", null));
        manager.setDefaultIconPrefix(json.optString("defaultIconPrefix", null));
        manager.setDefaultIconSuffix(json.optString("defaultIconSuffix", null));
        JSONArray list = json.optJSONArray("giftList");
        if (list != null) {
            manager.clearTransientData();
        }
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            Gift gift = new Gift();
            gift.setId(item.optInt("giftId"));
            gift.setName(item.optString("giftName"));
            gift.setPrice(item.optInt("sendPrice"));
            gift.setUnit(item.optString("unit"));
            gift.setCategoryId(item.optInt("catalogId"));
            gift.setCatalogName(item.optString("catalogName"));
            gift.setVersion(version);
            manager.putGift(gift);
            // each gift goes into its catalogue's tab when the panel opens, in the catalogue's order
            manager.queueCategoryUpdate(gift.getCategoryId(), gift.getCatalogName(), gift.getId(), 1);
        }
        manager.setStatus(version);
        if (newVersion) {
            AppUtils.saveStringToFile(json.toString(), StoragePaths.giftResDir, "gift.txt", false);
        }
    }

    public boolean hasNewVersion() {
        return newVersion;
    }
}
