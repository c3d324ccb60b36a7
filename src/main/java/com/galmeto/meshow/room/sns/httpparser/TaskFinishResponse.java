/*
 * Converts each giftList entry of a task-finish reply into a GiftPlayTimer with id, name and
 * count. Entries are kept only when TagCode is 0, and getGifts hands out the internal list itself.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to a finished newcomer task: the gifts it rewards ("giftList": giftId, giftName,
 * giftCount).
 */
public class TaskFinishResponse extends BaseResponse {

    /**
     * This list is final and only appended to, so reusing one instance accumulates gifts across
     * replies.
     */
    private final List<GiftPlayTimer> gifts = new ArrayList<GiftPlayTimer>();

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray list = jsonObject.optJSONArray("giftList");
            for (int i = 0; ret == 0 && list != null && i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) continue;
                GiftPlayTimer gift = new GiftPlayTimer();
                gift.setId(o.optInt("giftId"));
                gift.setName(o.optString("giftName"));
                // The count is read as a long; a missing giftCount or giftId gives 0.
                gift.setCount(o.optLong("giftCount"));
                gifts.add(gift);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public List<GiftPlayTimer> getGifts() {
        return gifts;
    }
}
