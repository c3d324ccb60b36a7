/*
 * Parses the reply to a payment request. A zero TagCode yields tradeNumber and orderId, and a
 * non-zero one yields only maxAmount.
 */
package com.galmeto.payment.parse;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeParser extends BaseResponse {
    private static final String TAG = "c";

    public String orderId;

    public String tradeNumber; // 贸易号

    public int maxAmount; // 超过限额

    @Override
    public long parse(String text) {
        long status = -1;
        try {
            responseJson = new JSONObject(text);
            // Without TagCode nothing is set and -1 is returned.
            if (responseJson.has("TagCode")) {
                String strCode = responseJson.getString("TagCode");
                Logger.info(TAG, strCode);
                status = strCode != null ? Long.parseLong(strCode) : -1;
                if (status != 0) {
                    // On a non-zero status only the lowercase maxamount key is read, and
                    // tradeNumber and orderId keep their earlier values.
                    maxAmount = getIntValue("maxamount");
                    return status;
                }
                tradeNumber = getStringValue("tradeNumber");
                Logger.info(TAG, tradeNumber);
                orderId = getStringValue("orderId");
                Logger.info(TAG, orderId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
}
