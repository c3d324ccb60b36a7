/*
 * Records a follow after a follow request. It reads the followed id from a one-entry
 * "followFansList" and, on TagCode 0, adds that id to UserManager and raises the follow count by
 * one.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowFansParser extends BaseResponse {
    private long followId;
    private int fansCount;

    public long getFollowId() {
        return this.followId;
    }

    public long getData() {
        return getFollowId();
    }

    @Override
    public long parse(String jsonStr) {
        long tagCode = -1L;

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("TagCode")) {
                String ntC = jsonObject.getString("TagCode");
                if (ntC != null) {
                    tagCode = Long.parseLong(ntC);
                }
            }

            JSONArray array;
            if (jsonObject.has("followFansList")) {
                array = jsonObject.getJSONArray("followFansList");
                // A list of any other length is ignored. followId then keeps its earlier value (0
                // on a fresh parser), and the update below still uses it.
                if (array.length() == 1) {
                    // A missing "followId" or "followFansCount" throws, and the catch skips the
                    // UserManager update.
                    this.followId = array.getJSONObject(0).getLong("followId");
                    this.fansCount = array.getJSONObject(0).getInt("followFansCount");
                }
            }

            // The isFollowed check stops a repeated success for the same id from counting it
            // twice.
            if (tagCode == 0L && !UserManager.getInstance().isFollowed(this.followId)) {
                UserManager.getInstance().addFollow(this.followId);
                int num = UserManager.getInstance().getFollowCount();
                ++num;
                UserManager.getInstance().setFollowCount(num);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }
}
