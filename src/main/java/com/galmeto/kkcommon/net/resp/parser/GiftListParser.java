package com.galmeto.kkcommon.net.resp.parser;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;

import org.json.JSONObject;

/**
 * The gift catalogue reply: its gifts go into GiftManager (through json.GiftListParser, and by id), and a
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
        if (json.has("giftList")) {
            new com.galmeto.kkcommon.json.GiftListParser(json, ActivityStack.getContext()).parseGiftList();
            // the gifts are also found by id (chat lines, prices)
            if (GiftManager.getInstance().getCategoryById(256) != null) {
                for (com.galmeto.kkcommon.room.gift.Gift gift : GiftManager.getInstance().getCategoryById(256).getGifts()) {
                    GiftManager.getInstance().putGift(gift);
                }
            }
        }
        GiftManager.getInstance().setStatus(version);
        if (newVersion) {
            AppUtils.saveStringToFile(json.toString(), StoragePaths.giftResDir, "gift.txt", false);
        }
    }

    public boolean hasNewVersion() {
        return newVersion;
    }
}
