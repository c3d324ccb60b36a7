/*
 * Confirms an action on the target id passed to the constructor. On TagCode 0 it sets
 * UserManager's flag, records the id as the target and lowers the follow count by one.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.UserManager;

import org.json.JSONObject;

public class ConfirmOrderParser extends BaseResponse {
    private long id;

    public long getId() {
        return this.id;
    }

    public long getData() {
        return getId();
    }

    public ConfirmOrderParser(long id) {
        this.id = id;
    }

    @Override
    public long parse(String jsonStr) {
        long tagCode = -1L;

        try {
            // A local object, so this parser leaves the inherited json field unchanged.
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("TagCode")) {
                String ntC = json.getString("TagCode");
                if (ntC != null) {
                    tagCode = Long.parseLong(ntC);
                }
            }

            // A missing or unparsable TagCode keeps -1, so UserManager changes only on an explicit
            // 0.
            if (tagCode == 0L) {
                UserManager.getInstance().setFlag(true);
                UserManager.getInstance().setTargetId(this.id);
                int num = UserManager.getInstance().getFollowCount();
                // No lower bound: a count of 0 becomes -1.
                --num;
                UserManager.getInstance().setFollowCount(num);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }

}
