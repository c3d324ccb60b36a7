/*
 * Reads the gold-coin count from the response, whatever the status code is.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

/**
 * @brief 金币数解析器
 */
public class GoldCoinParser extends BaseResponse {

    public long goldCoin; // 金币数

    @Override
    public long parse(String json) {
        // -1 when there is no TagCode or the text fails to parse.
        long b = -1;
        try {
            jsonObject = new JSONObject(json);

            if (jsonObject.has("TagCode")) {
                String TagCode = jsonObject.getString("TagCode");
                if (TagCode != null)
                    b = Long.parseLong(TagCode);

                // Read even for a nonzero code, so a failed response can still overwrite goldCoin.
                this.goldCoin = getLong("goldCoin");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return b;
    }
}
