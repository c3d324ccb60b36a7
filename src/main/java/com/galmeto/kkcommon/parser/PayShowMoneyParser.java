/*
 * Reads a balance from a payment response. On a non-zero TagCode only "maxamount" is read; on 0
 * only the balance is read.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

public class PayShowMoneyParser extends BaseResponse {

    public long showMoney;
    public int maxAmount;

    @Override
    public long parse(String jsonStr) {

        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;

        try {

            json = new JSONObject(jsonStr);
            if (!json.has("TagCode"))
                return tagCode;

            String tagCodeStr = json.getString("TagCode");
            tagCode = (tagCodeStr != null) ? Long.parseLong(tagCodeStr) : ERROR_CODE;
            if (tagCode != 0) {
                // The limit is read only for failure codes, so a success leaves maxAmount as it
                // was.
                maxAmount = getInt("maxamount");
                return tagCode;
            }

            showMoney = getLong("showmoney");
            // The camel-case key, when present, overrides the value read from the lower-case one.
            if (json.has("showMoney"))
                showMoney = getLong("showMoney");

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }

    /**
     * Drops the parsed JSON; showMoney and maxAmount keep their values.
     */
    public void clear() {
        this.json = null;
    }
}
