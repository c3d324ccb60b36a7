/*
 * Reads money and state from a response only when its status code is 0. A nonzero code returns
 * early, so both values keep whatever an earlier parse set.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 money 与 state
 */
public class MoneyStateParser extends BaseResponse {

    private final String moneyKey = "money";
    private final String stateKey = "state";

    private long money;
    private int state;

    public long getMoney() {
        return money;
    }

    public int getState() {
        return state;
    }

    @Override
    public long parse(String json) {
        // Stays -1 when TagCode is absent or empty.
        long TagCode = -1;
        try {
            jsonObject = new JSONObject(json);

            if (jsonObject.has("TagCode")) {
                String strTagCode = getString("TagCode");
                if (!TextUtils.isEmpty(strTagCode))
                    TagCode = Long.parseLong(strTagCode);

                // A code of 2, for example, returns before money or state is touched.
                if (TagCode != 0)
                    return TagCode;

                // money is guarded by a presence check and keeps its old value when the key is
                // absent; state is read without one.
                if (jsonObject.has(moneyKey))
                    money = getLong(moneyKey);

                state = getInt(stateKey);

            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return TagCode;
    }
}
