/*
 * Builds RoomBanner objects from the activityList array of a reply, copying the fields one by one.
 * Only a TagCode of 0 lets the loop add anything, and release resets the list between uses.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.room.struct.RoomBanner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The activities (banners) of a room and its family (20010010), from "activityList".
 */
public class RoomActivityParser extends BaseResponse {

    /**
     * Each parse appends, so a second parse without release returns the banners of both replies.
     */
    public ArrayList<RoomBanner> result = new ArrayList<RoomBanner>();

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray list = jsonObject.optJSONArray("activityList");
            // With ret nonzero the loop body never runs and result keeps what it already held;
            // entries that are not JSON objects are skipped.
            for (int i = 0; ret == 0 && list != null && i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) continue;
                RoomBanner banner = new RoomBanner();
                // Both name and title take bannerTitle; a missing string key gives an empty string
                // and a missing number gives 0.
                banner.name = o.optString("bannerTitle");
                banner.title = o.optString("bannerTitle");
                banner.imageUrl = o.optString("imageUrl");
                banner.picUrl = o.optString("picUrl");
                banner.linkUrl = o.optString("linkTo");
                banner.webUrl = o.optString("webUrl");
                banner.shareContent = o.optString("shareContent");
                banner.autoShow = o.optInt("autoShow");
                banner.type = o.optInt("type");
                result.add(banner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void release() {
        result = new ArrayList<RoomBanner>();
    }
}
