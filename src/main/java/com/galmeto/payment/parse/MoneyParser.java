/*
 * Parses a reply that carries a money value, keeping it as the raw string in money. getMoney
 * converts that string to a number.
 */
package com.galmeto.payment.parse;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

public class MoneyParser extends BaseResponse {

    public String money;

    /**
     * The money as a number, or -1 when the reply had none.
     */
    public long getMoney() {
        try {
            return Long.parseLong(money);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public long parse(String text) {
        long status = -1;
        try {
            responseJson = new JSONObject(text);
            // Status is 0 only when the money key exists, and TagCode is not read. On a missing
            // key or bad JSON, money keeps its earlier value and -1 is returned.
            if (responseJson.has("money")) {
                money = getStringValue("money");
                status = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}
